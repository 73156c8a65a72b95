/*
 * Binds the rocket_result layout, whose root is a RelativeLayout rather than a ConstraintLayout,
 * and exposes its children plus the root itself as the rlRoot field. The inflate overloads create
 * the tree and call bind. Bind checks nine child ids in order and throws naming the first missing
 * one. Otherwise it stores all the views in the binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class RocketResultBinding implements ViewBinding {
  /**
   * Same instance as rlRoot; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRocket;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final SimpleDraweeView ivRocket;

  /**
   * Assigned from the root in bind rather than searched for, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View fields such as this one and viewTop need no cast in bind; any view class with the
   * matching id is accepted.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private RocketResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRocket,
      @NonNull ImageView ivBg, @NonNull ImageView ivLight, @NonNull SimpleDraweeView ivRocket,
      @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svHead, @NonNull TextView tvTime,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRocket = clRocket;
    this.ivBg = ivBg;
    this.ivLight = ivLight;
    this.ivRocket = ivRocket;
    this.rlRoot = rlRoot;
    this.svHead = svHead;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is never handed to the inflater; the root is added to parent by hand when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static RocketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rocket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but that cast runs only after the first five lookups. A
   * wrong root type therefore surfaces as ClassCastException only when cl_content through
   * iv_rocket are all present.
   */
  @NonNull
  public static RocketResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_rocket;
      ConstraintLayout clRocket = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRocket == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      SimpleDraweeView ivRocket = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break out; a ClassCastException here escapes bind
      // instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups resume after the root step. If sv_head and view_top are both missing, the error
      // names sv_head.
      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already stored as rlRoot.
      return new RocketResultBinding((RelativeLayout) rootView, clContent, clRocket, ivBg, ivLight,
          ivRocket, rlRoot, svHead, tvTime, viewBottom, viewTop);
    }
    // Resolves the id of the first failed lookup to its resource name, so the message names the
    // view, for example view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
