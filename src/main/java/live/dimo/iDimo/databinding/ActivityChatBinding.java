/*
 * View binding for the chat screen layout. It exposes a content frame, a chat title bar wrapped in
 * CommonTitleChatBinding, and two animation views, an AnimView and an SVGAImageView. inflate
 * builds the layout and passes it to bind, which looks up each id in a fixed order and either
 * returns a binding with all four fields set or throws naming the first missing view.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTitleChatBinding layoutTitle;

  @NonNull
  public final AnimView playerView;

  @NonNull
  public final SVGAImageView svgaImage;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonTitleChatBinding layoutTitle, @NonNull AnimView playerView,
      @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.playerView = playerView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes layout params from parent, then added by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both container and svga_image are absent, the
      // error names container.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The chat title include uses its own binding class, CommonTitleChatBinding, unlike the
      // plain CommonTitleBinding used on other screens.
      CommonTitleChatBinding binding_layoutTitle = CommonTitleChatBinding.bind(layoutTitle);

      id = R.id.player_view;
      // Both animation views are required, so a layout without either one fails the bind.
      AnimView playerView = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the root type that getRoot returns.
      return new ActivityChatBinding((RelativeLayout) rootView, container, binding_layoutTitle,
          playerView, svgaImage);
    }
    // Builds the message from the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
