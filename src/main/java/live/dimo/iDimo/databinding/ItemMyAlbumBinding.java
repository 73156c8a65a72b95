/*
 * Binds the views of the item_my_album layout. The inflate methods build the view tree, and bind
 * looks up each required child by id, throwing with the id's resource name as soon as one is
 * absent. The root ConstraintLayout is exposed twice, through getRoot() and as itemLayout, and
 * both hold the same object. ivDel and svImg are found among its descendants.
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

public final class ItemMyAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SimpleDraweeView svImg;

  private ItemMyAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivDel,
      @NonNull SimpleDraweeView svImg) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivDel = ivDel;
    this.svImg = svImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching here would make the inflater
    // return the parent instead of the new view, so the child is added by hand below. That step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumBinding bind(@NonNull View rootView) {
    // The root itself serves as the item layout. If the layout's root is not a ConstraintLayout,
    // this cast throws ClassCastException before any child is checked.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.sv_img;
      SimpleDraweeView svImg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      return new ItemMyAlbumBinding((ConstraintLayout) rootView, itemLayout, ivDel, svImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
