/*
 * Binds the rc_extension_voice layout and exposes five child views, one of them the app's own
 * RippleLayout and one a SimpleDraweeView. The inflate overloads create the tree and call bind.
 * Bind checks each id in order and throws naming the first absent one; otherwise it builds the
 * binding around the ConstraintLayout root.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.RippleLayout;

import androidx.viewbinding.ViewBindings;

public final class RcExtensionVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoice;

  /**
   * Typed as SimpleDraweeView, so the layout must declare that class for the cast in bind to
   * succeed.
   */
  @NonNull
  public final SimpleDraweeView svVoicePlay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * RippleLayout comes from live.dimo.iDimo.widget; bind casts to it, so replacing that view in
   * the layout with another class breaks binding with ClassCastException.
   */
  @NonNull
  public final RippleLayout viewAnim;

  private RcExtensionVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVoice, @NonNull SimpleDraweeView svVoicePlay,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RippleLayout viewAnim) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.svVoicePlay = svVoicePlay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAnim = viewAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attach. A true attachToParent adds the root afterwards,
   * and then parent must be non-null.
   */
  @NonNull
  public static RcExtensionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_extension_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Order of checks is iv_voice, sv_voice_play, tv_time, tv_title, view_anim. If sv_voice_play
      // and view_anim are both absent, the message names sv_voice_play.
      id = R.id.iv_voice;
      AppCompatImageView ivVoice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.sv_voice_play;
      SimpleDraweeView svVoicePlay = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_anim;
      RippleLayout viewAnim = (RippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      return new RcExtensionVoiceBinding((ConstraintLayout) rootView, ivVoice, svVoicePlay, tvTime,
          tvTitle, viewAnim);
    }
    // The id left in place by the last attempted lookup is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
