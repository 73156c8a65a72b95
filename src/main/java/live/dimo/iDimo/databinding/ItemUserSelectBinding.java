/*
 * Holds typed references to the four child views of the item_user_select layout and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by ID, casts it and builds the instance, and throws on the first child it
 * cannot find.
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

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

/**
 * 选择用户
 */
public final class ItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * A plain View, so any view type under v_cover is accepted without a cast.
   */
  @NonNull
  public final View vCover;

  private ItemUserSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull SimpleDraweeView svUser, @NonNull AppCompatTextView tvName, @NonNull View vCover) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.svUser = svUser;
    this.tvName = tvName;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      // Lookups run in the order iv_select, sv_user, tv_name, v_cover, so with two views absent
      // the exception names the earlier one.
      ImageView ivSelect = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.sv_user;
      SimpleDraweeView svUser = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, so a root of another type
      // throws ClassCastException, not the missing-view error.
      return new ItemUserSelectBinding((ConstraintLayout) rootView, ivSelect, svUser, tvName,
          vCover);
    }
    // Converts the numeric ID into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
