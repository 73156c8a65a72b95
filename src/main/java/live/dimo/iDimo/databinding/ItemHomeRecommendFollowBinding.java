/*
 * Binds item_home_recommend_follow, a ConstraintLayout item with an AudioWaveView, a head image, a
 * user name text and three plain views: card_bg, view_bg and view_live. inflate creates the tree
 * and calls bind. bind finds audio_wave and card_bg, takes the root itself as clRoot, then finds
 * sv_head, tv_user_name, view_bg and view_live, throwing at the first absent id. Because clRoot is
 * the root cast, clRoot and getRoot() return the same object.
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
import live.dimo.iDimo.widget.AudioWaveView;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeRecommendFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final View cardBg;

  /**
   * Same instance as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final BoldTextView tvUserName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLive;

  private ItemHomeRecommendFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioWave, @NonNull View cardBg, @NonNull ConstraintLayout clRoot,
      @NonNull SimpleDraweeView svHead, @NonNull BoldTextView tvUserName, @NonNull View viewBg,
      @NonNull View viewLive) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.cardBg = cardBg;
    this.clRoot = clRoot;
    this.svHead = svHead;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_wave;
      // AudioWaveView is an app widget; the layout must declare audio_wave as that class or the
      // cast throws.
      AudioWaveView audioWave = (AudioWaveView) ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.card_bg;
      // card_bg, view_bg and view_live are kept as plain View with no cast, so for them only a
      // missing id can fail bind.
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so there is no null check and no entry in the
      // error path; its position between lookups does not change which id gets reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      BoldTextView tvUserName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      return new ItemHomeRecommendFollowBinding((ConstraintLayout) rootView, audioWave, cardBg,
          clRoot, svHead, tvUserName, viewBg, viewLive);
    }
    // For example, if audio_wave, card_bg and sv_head exist but tv_user_name does not, id holds
    // R.id.tv_user_name here, and view_bg and view_live are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
