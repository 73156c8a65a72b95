/*
 * Binds the item_pk_seat_sel layout: a ConstraintLayout root with ivSeat, a SimpleDraweeView, and
 * ivSelect, a plain ImageView. The inflate methods create the tree and hand it to bind. bind
 * checks both ids in order and throws with the first missing one's resource name.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPkSeatSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSeat;

  @NonNull
  public final ImageView ivSelect;

  private ItemPkSeatSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivSeat, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivSeat = ivSeat;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSeatSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSeatSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attached manually, so attachToParent true
    // requires a non-null parent. That way bind receives this root, not the parent.
    View root = inflater.inflate(R.layout.item_pk_seat_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSeatSelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_seat;
      // Although named like an image view, iv_seat must be a SimpleDraweeView, or this cast throws
      // ClassCastException.
      SimpleDraweeView ivSeat = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemPkSeatSelBinding((ConstraintLayout) rootView, ivSeat, ivSelect);
    }
    // This is reached only through a break. If both views are absent, id still names iv_seat,
    // because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
