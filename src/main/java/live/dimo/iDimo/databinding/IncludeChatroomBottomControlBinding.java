/*
 * Binds the include_chatroom_bottom_control layout, whose root is a TouchEventLinearLayout holding
 * five icons, an input row, a gift area and a comment text. The inflate overloads route to bind.
 * bind looks up ten children in a fixed order and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.TouchEventLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomBottomControlBinding implements ViewBinding {
  /**
   * Typed as TouchEventLinearLayout, so getRoot gives callers that class directly and bind casts
   * the root to it.
   */
  @NonNull
  private final TouchEventLinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGames;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Container for the send-gift area; svSendGift is a separate field looked up by its own id, not
   * derived from this one.
   */
  @NonNull
  public final RelativeLayout rlSendGift;

  @NonNull
  public final SimpleDraweeView svSendGift;

  @NonNull
  public final TextView tvComment;

  /**
   * Held as a plain View: bind assigns the lookup result without any cast, so any view type at
   * view_live is accepted.
   */
  @NonNull
  public final View viewLive;

  /**
   * Private; bind is the only caller and passes ten checked, non-null children.
   */
  private IncludeChatroomBottomControlBinding(@NonNull TouchEventLinearLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGames, @NonNull ImageView ivMicState,
      @NonNull ImageView ivMsg, @NonNull ImageView ivMusic, @NonNull LinearLayout llInput,
      @NonNull RelativeLayout rlSendGift, @NonNull SimpleDraweeView svSendGift,
      @NonNull TextView tvComment, @NonNull View viewLive) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivGames = ivGames;
    this.ivMicState = ivMicState;
    this.ivMsg = ivMsg;
    this.ivMusic = ivMusic;
    this.llInput = llInput;
    this.rlSendGift = rlSendGift;
    this.svSendGift = svSendGift;
    this.tvComment = tvComment;
    this.viewLive = viewLive;
  }

  /**
   * The return type is narrowed from View to TouchEventLinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public TouchEventLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomBottomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the flag then controls addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_chatroom_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomBottomControlBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run from iv_emoji to view_live. Each one sets id first, so if both iv_msg and
    // tv_comment are missing, only iv_msg, the earlier one, is named.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_games;
      ImageView ivGames = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGames == null) {
        break missingId;
      }

      id = R.id.iv_mic_state;
      ImageView ivMicState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_send_gift;
      RelativeLayout rlSendGift = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSendGift == null) {
        break missingId;
      }

      id = R.id.sv_send_gift;
      SimpleDraweeView svSendGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svSendGift == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.view_live;
      // The only lookup here without a cast, matching the plain View field.
      View viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not a missing-view error.
      return new IncludeChatroomBottomControlBinding((TouchEventLinearLayout) rootView, ivEmoji,
          ivGames, ivMicState, ivMsg, ivMusic, llInput, rlSendGift, svSendGift, tvComment,
          viewLive);
    }
    // Names the id left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
