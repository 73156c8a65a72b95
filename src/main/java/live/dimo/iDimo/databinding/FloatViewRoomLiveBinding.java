/*
 * Binds the floating live-room window layout. It holds a content wrapper, a video FrameLayout and
 * its wrapper, and close and zoom icons, with the RelativeLayout root serving as fixLayout.
 * inflate creates the tree and bind looks up the five children in order, building the object only
 * when all exist. The first child not found triggers a NullPointerException naming its resource.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FloatViewRoomLiveBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * contentWrap and videoViewWrap are separate children with separate ids, found by separate
   * lookups, while fixLayout is the root itself.
   */
  public final RelativeLayout contentWrap;

  public final RelativeLayout fixLayout;

  public final FrameLayout flVideo;

  public final ImageView ivCloseWindow;

  public final ImageView ivZoomBtn;

  public final RelativeLayout videoViewWrap;

  private FloatViewRoomLiveBinding(RelativeLayout rootView,
      RelativeLayout contentWrap, RelativeLayout fixLayout,
      FrameLayout flVideo, ImageView ivCloseWindow, ImageView ivZoomBtn,
      RelativeLayout videoViewWrap) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.flVideo = flVideo;
    this.ivCloseWindow = ivCloseWindow;
    this.ivZoomBtn = ivZoomBtn;
    this.videoViewWrap = videoViewWrap;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FloatViewRoomLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachment is done by a separate addView after inflation, the caller decides placement
   * while the inflater still derives layout params from parent.
   */
  public static FloatViewRoomLiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_view_room_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatViewRoomLiveBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With contentWrap and flVideo present but ivCloseWindow missing, the block breaks with id on
    // ivCloseWindow, so neither zoom nor video-wrap lookups run and the message names
    // ivCloseWindow.
    missingId: {
      id = R.id.contentWrap;
      RelativeLayout contentWrap = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      // Taking fixLayout from the root avoids a lookup, so it can never be reported missing; it is
      // the same object getRoot returns.
      RelativeLayout fixLayout = (RelativeLayout) rootView;

      id = R.id.flVideo;
      FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.ivZoomBtn;
      ImageView ivZoomBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZoomBtn == null) {
        break missingId;
      }

      id = R.id.videoViewWrap;
      // videoViewWrap is the last lookup, so its absence is reported only when every earlier child
      // was found.
      RelativeLayout videoViewWrap =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrap == null) {
        break missingId;
      }

      return new FloatViewRoomLiveBinding((RelativeLayout) rootView, contentWrap, fixLayout, flVideo,
          ivCloseWindow, ivZoomBtn, videoViewWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
