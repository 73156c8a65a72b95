/*
 * Binds layout_marquee_top, a RelativeLayout banner holding a horizontal marquee view, close and
 * gift icons, a LinearLayout container and two left-side images. The inflate overloads create the
 * tree and call bind, which finds each child in turn and builds an immutable holder, or throws
 * naming the first id it cannot find. The root is exposed both as getRoot() and as marqueeRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.marqueeview.HorizontalMarqueeView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMarqueeTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalMarqueeView horizontalMarqueeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final RelativeLayout marqueeRoot;

  @NonNull
  public final SimpleDraweeView svLeft;

  /**
   * Declared as a plain ImageView, so the view with this id only needs to be an ImageView, while
   * svLeft must be a SimpleDraweeView.
   */
  @NonNull
  public final ImageView svLeft1;

  private LayoutMarqueeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalMarqueeView horizontalMarqueeView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGiftIcon, @NonNull LinearLayout llMarquee,
      @NonNull RelativeLayout marqueeRoot, @NonNull SimpleDraweeView svLeft,
      @NonNull ImageView svLeft1) {
    this.rootView = rootView;
    this.horizontalMarqueeView = horizontalMarqueeView;
    this.ivClose = ivClose;
    this.ivGiftIcon = ivGiftIcon;
    this.llMarquee = llMarquee;
    this.marqueeRoot = marqueeRoot;
    this.svLeft = svLeft;
    this.svLeft1 = svLeft1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root comes back from the inflater. Attaching is
    // done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marquee_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id first, so a break leaves id naming the missing view. The order is
    // horizontalMarqueeView, iv_close, iv_gift_icon, ll_marquee, sv_left, sv_left_1.
    missingId: {
      id = R.id.horizontalMarqueeView;
      // The cast needs the view with this id to be a HorizontalMarqueeView, or one of its
      // subclasses, in the layout.
      HorizontalMarqueeView horizontalMarqueeView = (HorizontalMarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalMarqueeView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      LinearLayout llMarquee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      // The root cast comes after ll_marquee is found, so a root that is not a RelativeLayout
      // throws ClassCastException only once the first four children exist.
      RelativeLayout marqueeRoot = (RelativeLayout) rootView;

      id = R.id.sv_left;
      SimpleDraweeView svLeft = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.sv_left_1;
      ImageView svLeft1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (svLeft1 == null) {
        break missingId;
      }

      return new LayoutMarqueeTopBinding((RelativeLayout) rootView, horizontalMarqueeView, ivClose,
          ivGiftIcon, llMarquee, marqueeRoot, svLeft, svLeft1);
    }
    // Turns the id left by the failed step into its resource name for the message, for example the
    // name of sv_left_1 if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
