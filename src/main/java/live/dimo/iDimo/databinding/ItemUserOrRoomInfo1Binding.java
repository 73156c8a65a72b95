/*
 * Holds typed references to the views of the item_user_or_room_info1 layout, including a selection
 * CheckBox, a medals LinearLayout and a nested IncludeLevelSmallBinding for the included level
 * block. Both inflate overloads inflate that layout and pass its root to bind. bind checks twelve
 * child IDs one after another, casts each found view to the type of its field and builds the
 * instance through the private constructor. A missing child ends in an exception naming it, so a
 * returned binding always has every field set.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 用户或者房间信息
 */
public final class ItemUserOrRoomInfo1Binding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands it back for adding
   * to a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to RelativeLayout in bind, so a view of another type placed under audioWave fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout audioWave;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Not a view but the binding returned by IncludeLevelSmallBinding.bind for the view under
   * include_level_small.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Held as a plain View, so the layout may use any view type under viewLive.
   */
  @NonNull
  public final View viewLive;

  private ItemUserOrRoomInfo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioWave, @NonNull CheckBox cbSelect,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivLock,
      @NonNull AppCompatImageView ivUserGender, @NonNull LinearLayout llMedals,
      @NonNull SimpleDraweeView svDressUp, @NonNull SimpleDraweeView svHead,
      @NonNull TextView tvFollow, @NonNull BoldTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLive) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.cbSelect = cbSelect;
    this.includeLevelSmall = includeLevelSmall;
    this.ivLock = ivLock;
    this.ivUserGender = ivUserGender;
    this.llMedals = llMedals;
    this.svDressUp = svDressUp;
    this.svHead = svHead;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOrRoomInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrRoomInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is left to the addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_or_room_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrRoomInfo1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.audioWave;
      RelativeLayout audioWave = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.include_level_small;
      View includeLevelSmall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // Bound right after its view is found, so audioWave and cbSelect are checked before it and a
      // failure inside the nested binding stops the remaining lookups.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_userGender;
      AppCompatImageView ivUserGender = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.ll_medals;
      LinearLayout llMedals = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.sv_dressUp;
      SimpleDraweeView svDressUp = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svDressUp == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLive;
      View viewLive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adding a view to this layout means
      // adding its lookup here, a constructor parameter and a field.
      return new ItemUserOrRoomInfo1Binding((ConstraintLayout) rootView, audioWave, cbSelect,
          binding_includeLevelSmall, ivLock, ivUserGender, llMedals, svDressUp, svHead, tvFollow,
          tvName, tvTime, viewLive);
    }
    // getResourceName gives the package:id/name form of the first missing ID, e.g. for tv_time
    // when that view is absent, so the exception names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
