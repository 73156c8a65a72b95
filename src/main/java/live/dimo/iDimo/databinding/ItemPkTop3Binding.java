/*
 * Holds direct references to the views of the item_pk_top3 layout: a ConstraintLayout root with
 * one ImageView and one SimpleDraweeView beneath it. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding. Every public field is therefore non-null once
 * an instance exists.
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

public final class ItemPkTop3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleDraweeView svUser;

  private ItemPkTop3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleDraweeView svUser) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svUser = svUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pk_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkTop3Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in field order, and the first miss breaks out before later ids are checked. The
    // thrown message therefore names exactly one view.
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

      return new ItemPkTop3Binding((ConstraintLayout) rootView, ivIcon, svUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
