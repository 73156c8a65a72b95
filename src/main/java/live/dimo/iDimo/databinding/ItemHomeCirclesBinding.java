/*
 * Binds item_home_circles, a LinearLayout row holding a head image, a user name, message and time
 * texts, a more icon, a RelativeLayout named audio_wave, a NineGridView and an included
 * comment-bottom section. inflate creates the tree and passes it to bind, which resolves each
 * child in a fixed order and stops at the first absent id. The included section is not exposed as
 * a plain view but as its own IncludeCommentBottomBinding, so its inner views are reached through
 * that nested holder.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioWave;

  @NonNull
  public final ImageView ivMore;

  /**
   * Nested holder whose root is the view found under layout_comment_bottom; its inner fields come
   * from IncludeCommentBottomBinding.bind.
   */
  @NonNull
  public final IncludeCommentBottomBinding layoutCommentBottom;

  @NonNull
  public final NineGridView layoutNineGrid;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final BoldTextView tvUserName;

  private ItemHomeCirclesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioWave, @NonNull ImageView ivMore,
      @NonNull IncludeCommentBottomBinding layoutCommentBottom,
      @NonNull NineGridView layoutNineGrid, @NonNull SimpleDraweeView svHead,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTime,
      @NonNull BoldTextView tvUserName) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.ivMore = ivMore;
    this.layoutCommentBottom = layoutCommentBottom;
    this.layoutNineGrid = layoutNineGrid;
    this.svHead = svHead;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches when requested, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCirclesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_wave;
      // audio_wave is cast to RelativeLayout, so the layout must declare that id on a
      // RelativeLayout or bind throws ClassCastException.
      RelativeLayout audioWave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_comment_bottom;
      // The include is looked up as a plain View because only its id is needed here; its inner
      // structure is bound in the next step.
      View layoutCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // from here and layout_nine_grid, sv_head and the text views are never checked.
      IncludeCommentBottomBinding binding_layoutCommentBottom = IncludeCommentBottomBinding.bind(layoutCommentBottom);

      id = R.id.layout_nine_grid;
      NineGridView layoutNineGrid = (NineGridView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNineGrid == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // The cast requires tv_user_name to be declared as BoldTextView in the layout.
      BoldTextView tvUserName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemHomeCirclesBinding((LinearLayout) rootView, audioWave, ivMore,
          binding_layoutCommentBottom, layoutNineGrid, svHead, tvMessage, tvTime, tvUserName);
    }
    // For example, if every view up to sv_head exists but tv_message is absent, id still holds
    // R.id.tv_message and the message ends in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
