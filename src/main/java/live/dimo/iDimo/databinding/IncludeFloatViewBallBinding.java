/*
 * Binds a small layout whose root is a FloatViewBall holding one ImageView. inflate builds the
 * tree and calls bind. bind finds the image by id and returns the holder, or throws
 * NullPointerException naming that id if the image is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FloatViewBall;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFloatViewBallBinding implements ViewBinding {
  @NonNull
  private final FloatViewBall rootView;

  @NonNull
  public final ImageView ivImage;

  private IncludeFloatViewBallBinding(@NonNull FloatViewBall rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FloatViewBall getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatViewBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatViewBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attach set to false, the FloatViewBall itself
    // is returned for bind.
    View root = inflater.inflate(R.layout.include_float_view_ball, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatViewBallBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // There is only one lookup, so a break always means iv_image was not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast only after the image was found, so a root of another type throws
      // ClassCastException here instead.
      return new IncludeFloatViewBallBinding((FloatViewBall) rootView, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
