/*
 * Resolves the item_recharge_coin_merchant layout into typed fields: an included level layout, a
 * chat icon, a gender icon, a medals row, an avatar, two text views and a plain view. inflate
 * creates the layout and forwards the root to bind. bind first wraps the include in
 * IncludeLevelSmallBinding, then checks each remaining child in field order, and stops at the
 * first one it cannot find. An instance is fully populated or not created at all, so every public
 * field can be used without null checks.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeCoinMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by IncludeLevelSmallBinding.bind from the view found under include_level_small, so the
   * views inside the include are reached through this object.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility changes, without a
   * cast.
   */
  @NonNull
  public final View viewLive;

  private ItemRechargeCoinMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivChat,
      @NonNull AppCompatImageView ivUserGender, @NonNull LinearLayout llMedals,
      @NonNull SimpleDraweeView svHead, @NonNull AppCompatTextView tvInfo,
      @NonNull BoldTextView tvName, @NonNull View viewLive) {
    this.rootView = rootView;
    this.includeLevelSmall = includeLevelSmall;
    this.ivChat = ivChat;
    this.ivUserGender = ivUserGender;
    this.llMedals = llMedals;
    this.svHead = svHead;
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
  public static ItemRechargeCoinMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCoinMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here so the parent only supplies LayoutParams; attachment happens
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_coin_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCoinMerchantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first view not found, checked from
    // include_level_small through view_live.
    missingId: {
      id = R.id.include_level_small;
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // The include is bound before the other lookups, so an error inside it surfaces before any
      // later missing view could be reported.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_chat;
      // A view with this ID but another type raises ClassCastException rather than the
      // missing-view exception.
      ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      AppCompatImageView ivUserGender = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.ll_medals;
      LinearLayout llMedals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // All eight children were found at this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new ItemRechargeCoinMerchantBinding((ConstraintLayout) rootView, binding_includeLevelSmall,
          ivChat, ivUserGender, llMedals, svHead, tvInfo, tvName, viewLive);
    }
    // getResourceName turns the last assigned id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
