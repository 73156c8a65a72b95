/*
 * Holds typed references to the views of the item_user_or_room_info layout, with the included
 * level block wrapped in an IncludeLevelSmallBinding. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up eleven child IDs in a fixed order, casts each found
 * view to its field type and builds the instance through the private constructor. A missing view
 * raises an exception naming its ID, so a returned binding never holds a null field.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemUserOrRoomInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout audioWave;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Result of IncludeLevelSmallBinding.bind on the view under include_level_small, giving typed
   * access to the included block.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as ImageView, so bind accepts any ImageView subclass under iv_type.
   */
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BoldTextView tvName;

  /**
   * A plain View, so no cast is applied and any view type under viewLive is accepted.
   */
  @NonNull
  public final View viewLive;

  private ItemUserOrRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioWave, @NonNull CheckBox cbSelect,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivLock,
      @NonNull ImageView ivType, @NonNull AppCompatImageView ivUserGender,
      @NonNull SimpleDraweeView svHead, @NonNull TextView tvFollow, @NonNull TextView tvInfo,
      @NonNull BoldTextView tvName, @NonNull View viewLive) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.cbSelect = cbSelect;
    this.includeLevelSmall = includeLevelSmall;
    this.ivLock = ivLock;
    this.ivType = ivType;
    this.ivUserGender = ivUserGender;
    this.svHead = svHead;
    this.tvFollow = tvFollow;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOrRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by the explicit addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_or_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrRoomInfoBinding bind(@NonNull View rootView) {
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
      // The nested binding is created before iv_lock and the later IDs are checked, so a failure
      // inside it stops the remaining lookups.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_userGender;
      AppCompatImageView ivUserGender = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLive;
      View viewLive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemUserOrRoomInfoBinding((ConstraintLayout) rootView, audioWave, cbSelect,
          binding_includeLevelSmall, ivLock, ivType, ivUserGender, svHead, tvFollow, tvInfo, tvName,
          viewLive);
    }
    // Resolves the first missing ID, for example tv_info, to its package:id/tv_info name, so the
    // exception names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
