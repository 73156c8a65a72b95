/*
 * Holds eleven typed references into a room item whose root is a ConstraintLayout. The children
 * are a HorizontalScrollView, a LinearLayout, an ImageView, five SimpleDraweeViews, a TextView, a
 * BoldTextView and an AudioWaveView. The inflate overloads build the tree and hand it to bind.
 * bind resolves every child in a fixed order and calls the private constructor only after all of
 * them are found, so a caller never receives a partly filled binding. Each field is final and
 * assigned once.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.AudioWaveView;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hViewUsers;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svGmIcon;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final SimpleDraweeView svLuckyBag;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final BoldTextView tvRoomName;

  @NonNull
  public final AudioWaveView viewAudio;

  private ItemHomeRecommendRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hViewUsers, @NonNull ImageView ivLock,
      @NonNull LinearLayout llUsers, @NonNull SimpleDraweeView svArea,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svGmIcon,
      @NonNull SimpleDraweeView svHead, @NonNull SimpleDraweeView svLuckyBag,
      @NonNull TextView tvHot, @NonNull BoldTextView tvRoomName, @NonNull AudioWaveView viewAudio) {
    this.rootView = rootView;
    this.hViewUsers = hViewUsers;
    this.ivLock = ivLock;
    this.llUsers = llUsers;
    this.svArea = svArea;
    this.svBg = svBg;
    this.svGmIcon = svGmIcon;
    this.svHead = svHead;
    this.svLuckyBag = svLuckyBag;
    this.tvHot = tvHot;
    this.tvRoomName = tvRoomName;
    this.viewAudio = viewAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(2131493112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the rest. For example, if
      // both iv_lock and tv_hot are absent, the message names iv_lock, because tv_hot is never
      // reached.
      id = R.id.hView_users;
      HorizontalScrollView hViewUsers =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hViewUsers == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_users;
      LinearLayout llUsers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.sv_area;
      SimpleDraweeView svArea = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svArea == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_gmIcon;
      SimpleDraweeView svGmIcon =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGmIcon == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.sv_lucky_bag;
      SimpleDraweeView svLuckyBag =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      // The layout must declare this view as BoldTextView or a subclass; a plain TextView would
      // throw ClassCastException at this cast.
      BoldTextView tvRoomName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.view_audio;
      // The same type rule holds for AudioWaveView: any other declared type fails the cast instead
      // of reaching the missing-view path.
      AudioWaveView viewAudio = (AudioWaveView) ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five SimpleDraweeViews share
      // a type, so swapping two of them would still compile but point each field at the wrong
      // image.
      return new ItemHomeRecommendRoomBinding((ConstraintLayout) rootView, hViewUsers, ivLock,
          llUsers, svArea, svBg, svGmIcon, svHead, svLuckyBag, tvHot, tvRoomName, viewAudio);
    }
    // Only the ID that caused the break is reported. Views later in the order are not checked, so
    // fixing one missing view can expose the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
