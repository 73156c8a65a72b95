/*
 * Exposes the two ImageViews of item_gm_title, ic_div and iv_icon, under a ConstraintLayout root.
 * inflate produces the tree and hands it to bind. bind resolves ic_div before iv_icon and throws a
 * NullPointerException naming whichever is absent first.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGmTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDiv;

  @NonNull
  public final ImageView ivIcon;

  private ItemGmTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icDiv,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.icDiv = icDiv;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; a true value would return the
    // parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_gm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGmTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so the exception below can name the exact view
      // not found.
      id = R.id.ic_div;
      ImageView icDiv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDiv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemGmTitleBinding((ConstraintLayout) rootView, icDiv, ivIcon);
    }
    // If ic_div exists but iv_icon does not, id is R.id.iv_icon here and the message ends in
    // id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
