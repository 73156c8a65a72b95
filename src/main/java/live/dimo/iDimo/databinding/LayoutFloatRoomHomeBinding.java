/*
 * Binds layout_float_room_home, a ConstraintLayout holding a head image and a room-name text view
 * of the custom MyTextView type. Inflated or existing views all go through bind, which finds the
 * two children in a fixed order and builds the holder. The holder only keeps references: text and
 * images are set through its public fields, and getRoot() gives the same view as clRoot.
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
import live.dimo.iDimo.widget.MyTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFloatRoomHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final MyTextView tvRoomName;

  private LayoutFloatRoomHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead,
      @NonNull MyTextView tvRoomName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatRoomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent; the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatRoomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root. When attachToParent is true,
    // the parent is added to separately and must not be null.
    View root = inflater.inflate(R.layout.layout_float_room_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatRoomHomeBinding bind(@NonNull View rootView) {
    int id;
    // iv_head is checked before tv_room_name, so if both are missing the error names iv_head; id
    // always holds the last id tried when the block breaks.
    missingId: {
      // The root is cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      SimpleDraweeView ivHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      // The cast needs the tv_room_name view to be declared as MyTextView in the layout; any other
      // class throws ClassCastException here.
      MyTextView tvRoomName = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new LayoutFloatRoomHomeBinding((ConstraintLayout) rootView, clRoot, ivHead,
          tvRoomName);
    }
    // Converts the id kept from the failed step into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
