/*
 * Binds the item_official_recharge layout: a ConstraintLayout root with a diamond text and a title
 * text, both AppCompatTextView. The inflate methods create the tree and hand it to bind. bind
 * looks up the two ids in order and throws with the name of the first one missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemOfficialRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemOfficialRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDiamond, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand. The
    // inflater's own attach would return the parent instead of this item's root.
    View root = inflater.inflate(R.layout.item_official_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      // The title id is taken from the io.rong.imkit R class, while tv_diamond uses the app's R.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfficialRechargeBinding((ConstraintLayout) rootView, tvDiamond, tvTitle);
    }
    // This is reached only by a break. With tv_diamond present and tv_title absent, id holds the
    // tv_title constant, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
