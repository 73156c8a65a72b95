/*
 * Binds the include_user_the_car layout, whose root is a LinearLayout, to five typed children: an
 * ImageView, a SimpleDraweeView and three TextViews. Both inflate methods funnel into bind. bind
 * resolves each id in a fixed order and builds the binding only when none is missing, so every
 * public field is non-null once an instance exists.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeUserTheCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTheCar;

  @NonNull
  public final SimpleDraweeView ivTheCarHead;

  @NonNull
  public final TextView tvAccountLevel;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvVipLevel;

  private IncludeUserTheCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTheCar,
      @NonNull SimpleDraweeView ivTheCarHead, @NonNull TextView tvAccountLevel,
      @NonNull TextView tvNameTitle, @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.ivTheCar = ivTheCar;
    this.ivTheCarHead = ivTheCarHead;
    this.tvAccountLevel = tvAccountLevel;
    this.tvNameTitle = tvNameTitle;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserTheCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserTheCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_user_the_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserTheCarBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records which view is being sought, so a break leaves it on the first
    // one not found.
    missingId: {
      id = R.id.ivTheCar;
      ImageView ivTheCar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTheCar);
      if (ivTheCar == null) {
        break missingId;
      }

      id = R.id.ivTheCarHead;
      SimpleDraweeView ivTheCarHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.ivTheCarHead);
      if (ivTheCarHead == null) {
        break missingId;
      }

      id = R.id.tvAccountLevel;
      TextView tvAccountLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountLevel);
      if (tvAccountLevel == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameTitle);
      if (tvNameTitle == null) {
        break missingId;
      }

      // This id is snake_case while the others are camelCase, so the layout must keep the
      // tv_vip_level name for this lookup to succeed.
      id = R.id.tv_vip_level;
      TextView tvVipLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_level);
      if (tvVipLevel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. That
      // happens only after all five children were found.
      return new IncludeUserTheCarBinding((LinearLayout) rootView, ivTheCar, ivTheCarHead,
          tvAccountLevel, tvNameTitle, tvVipLevel);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
