/*
 * Binds the empty-state layout, which has a RelativeLayout root holding an image and a text label.
 * bind finds the image, takes the root itself as the rlEmpty container, then finds the label. It
 * returns the binding only when both children exist and otherwise throws naming the missing one.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivEmpty;

  public final RelativeLayout rlEmpty;

  public final TextView tvEmpty;

  private EmptyViewBinding(RelativeLayout rootView, ImageView ivEmpty,
      RelativeLayout rlEmpty, TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent directly, so a null parent with that flag throws a
   * NullPointerException.
   */
  public static EmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // rlEmpty is the root rather than a searched child, so it is never missing and is the same
      // object as getRoot(); a non-RelativeLayout root throws a ClassCastException here, after
      // ivEmpty has already been found.
      RelativeLayout rlEmpty = (RelativeLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, ivEmpty, rlEmpty, tvEmpty);
    }
    // If iv_empty is absent, the break happens before the root cast, and the message names
    // iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
