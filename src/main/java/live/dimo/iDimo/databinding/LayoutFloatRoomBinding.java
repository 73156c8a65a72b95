/*
 * Exposes the layout_float_room root and its head image through one holder. Inflate creates the
 * tree, and bind checks that the single required child iv_head exists before wrapping it. clRoot
 * and getRoot() both refer to the root ConstraintLayout.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFloatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  private LayoutFloatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the new root as the inflater's return value; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes clRoot directly, so the tree must have a ConstraintLayout at its top or
      // this cast throws.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      SimpleDraweeView ivHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      return new LayoutFloatRoomBinding((ConstraintLayout) rootView, clRoot, ivHead);
    }
    // Reached only by the break, when id is still R.id.iv_head; the message then gives that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
