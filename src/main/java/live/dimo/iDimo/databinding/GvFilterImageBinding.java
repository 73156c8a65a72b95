/*
 * Binds the gv_filter_image layout, a ConstraintLayout containing a delete ImageView, a
 * SimpleDraweeView for the picture and a duration text view. The inflate overloads create the view
 * and hand it to bind. bind checks iv_del, iv_image and tv_duration in that order, and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * Typed as SimpleDraweeView, so the lookup result is cast to that class and a differently typed
   * view at this id fails the cast.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * Private; bind builds the instance only once all three children are found.
   */
  private GvFilterImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull SimpleDraweeView ivImage, @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the flag below decides whether the root is added to the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // If iv_del is present but iv_image is absent, id is left at R.id.iv_image and that name
    // appears in the exception.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at construction, after all child lookups
      // succeed.
      return new GvFilterImageBinding((ConstraintLayout) rootView, ivDel, ivImage, tvDuration);
    }
    // Runs only after a break and names the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
