/*
 * Binds the item_pk_top3_detail_b layout. Its view set matches the detail A binding: an ImageView,
 * a SimpleDraweeView and two AppCompatTextViews under a ConstraintLayout root. Construction
 * happens only through bind, reached directly or via inflate. bind either returns a binding with
 * all four children set or throws, so no partly filled instance can be produced.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPkTop3DetailBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemPkTop3DetailBBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleDraweeView svUser, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svUser = svUser;
    this.tvCount = tvCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkTop3DetailBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkTop3DetailBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Passing parent only shapes layout params, and the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_pk_top3_detail_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkTop3DetailBBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Worked case: if the first three views exist and only tv_user_name is missing, the last check
    // breaks out with id equal to R.id.tv_user_name. getResourceName then turns that id into the
    // name shown in the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_user;
      SimpleDraweeView svUser = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // A view that carries the right id but is not an AppCompatTextView throws ClassCastException
      // here rather than the missing-view exception.
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemPkTop3DetailBBinding((ConstraintLayout) rootView, ivIcon, svUser, tvCount,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
