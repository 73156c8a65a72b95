/*
 * Maps item_home_gm under a ConstraintLayout root to five children: two ImageViews, two
 * SimpleDraweeViews and a text view. inflate creates the tree and passes it on to bind. bind
 * resolves iv_icon, sv_bg, sv_icon, tv_game_hot and view_audio in that order and returns the
 * holder only when all five are present. view_audio is cast to ImageView, so the layout must
 * declare it as one.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeGmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final TextView tvGameHot;

  @NonNull
  public final ImageView viewAudio;

  private ItemHomeGmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svIcon,
      @NonNull TextView tvGameHot, @NonNull ImageView viewAudio) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvGameHot = tvGameHot;
    this.viewAudio = viewAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null leaves the block with id still naming that
      // view.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_hot;
      TextView tvGameHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameHot == null) {
        break missingId;
      }

      id = R.id.view_audio;
      // A view with this id of any class other than ImageView or a subclass fails the cast here
      // rather than reaching the missing-id path.
      ImageView viewAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      return new ItemHomeGmBinding((ConstraintLayout) rootView, ivIcon, svBg, svIcon, tvGameHot,
          viewAudio);
    }
    // For example, if the first four views exist but view_audio is absent, id is R.id.view_audio
    // and the message ends in id/view_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
