/*
 * Holds typed references to the views of the fragment_home_me layout so callers can use them
 * without their own ID lookups. The two inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on a view inflated elsewhere. bind finds every
 * required ID in a fixed order and wraps the two included sub-layouts in their own binding
 * classes. Only after every lookup succeeds does it call the private constructor, so no instance
 * ever holds a null field. If any ID is absent, bind throws a NullPointerException naming the
 * first missing one, rather than returning a partial binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance, and each field is set exactly once there.
 */
public final class FragmentHomeMeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached only through getRoot. The constructor call
   * in bind casts it to ConstraintLayout, so a root of another type fails with a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * This is a nested binding, not a view. bind finds the included layout by
   * R.id.include_friend_follow_fans and wraps it with IncludeFriendFollowFansBinding.bind, so the
   * inner views of that layout are reached through this object.
   */
  @NonNull
  public final IncludeFriendFollowFansBinding includeFriendFollowFans;

  /**
   * Like includeFriendFollowFans, this wraps the included layout found under
   * R.id.include_level_small in its own binding, which checks that layout's children when it is
   * created.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ImageView ivDiamondArrow;

  @NonNull
  public final ImageView ivExpArrow;

  @NonNull
  public final ImageView ivKingdomArrow;

  @NonNull
  public final ImageView ivTaskArrow;

  @NonNull
  public final LinearLayoutCompat llService;

  /**
   * Its ID is R.id.refreshLayout, in camel case unlike the other IDs here, so renaming it in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlCoinMerchant;

  @NonNull
  public final RelativeLayout rlCreateRoom;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlGiftTask;

  @NonNull
  public final RelativeLayout rlJoinHide;

  @NonNull
  public final RelativeLayout rlKingdom;

  @NonNull
  public final RelativeLayout rlMall;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlTaskCenter;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * The binding only holds this Fresco SimpleDraweeView and loads no image into it, so setting its
   * content is left to the caller.
   */
  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svHead;

  /**
   * The binding attaches no listener and sets no checked state on this switch; it only exposes the
   * reference.
   */
  @NonNull
  public final SwitchCompat switchJoinHide;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvKingdomValue;

  @NonNull
  public final AppCompatTextView tvTaskGet;

  @NonNull
  public final TextView tvUserId;

  /**
   * bind casts this lookup to the project's BoldTextView, so the layout must declare that widget
   * or a subclass under R.id.tv_user_name.
   */
  @NonNull
  public final BoldTextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWealth;

  /**
   * Receives views that bind has already checked for null. Many parameters share a type, for
   * example eleven RelativeLayouts in a row, so the argument order in bind must match this list
   * exactly: swapping two of them would still compile but bind the wrong views.
   */
  private FragmentHomeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull IncludeFriendFollowFansBinding includeFriendFollowFans,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivDiamondArrow,
      @NonNull ImageView ivExpArrow, @NonNull ImageView ivKingdomArrow,
      @NonNull ImageView ivTaskArrow, @NonNull LinearLayoutCompat llService,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlCoinMerchant, @NonNull RelativeLayout rlCreateRoom,
      @NonNull RelativeLayout rlFaq, @NonNull RelativeLayout rlGiftTask,
      @NonNull RelativeLayout rlJoinHide, @NonNull RelativeLayout rlKingdom,
      @NonNull RelativeLayout rlMall, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlTaskCenter, @NonNull RelativeLayout rlWallet,
      @NonNull SimpleDraweeView svArea, @NonNull SimpleDraweeView svHead,
      @NonNull SwitchCompat switchJoinHide, @NonNull TextView tvAge,
      @NonNull AppCompatTextView tvAreaName, @NonNull TextView tvCharm, @NonNull TextView tvCp,
      @NonNull TextView tvCreateRoom, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvExp, @NonNull AppCompatTextView tvKingdomValue,
      @NonNull AppCompatTextView tvTaskGet, @NonNull TextView tvUserId,
      @NonNull BoldTextView tvUserName, @NonNull TextView tvVip, @NonNull TextView tvWealth) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.includeFriendFollowFans = includeFriendFollowFans;
    this.includeLevelSmall = includeLevelSmall;
    this.ivDiamondArrow = ivDiamondArrow;
    this.ivExpArrow = ivExpArrow;
    this.ivKingdomArrow = ivKingdomArrow;
    this.ivTaskArrow = ivTaskArrow;
    this.llService = llService;
    this.refreshLayout = refreshLayout;
    this.rlArea = rlArea;
    this.rlCoinMerchant = rlCoinMerchant;
    this.rlCreateRoom = rlCreateRoom;
    this.rlFaq = rlFaq;
    this.rlGiftTask = rlGiftTask;
    this.rlJoinHide = rlJoinHide;
    this.rlKingdom = rlKingdom;
    this.rlMall = rlMall;
    this.rlSetting = rlSetting;
    this.rlTaskCenter = rlTaskCenter;
    this.rlWallet = rlWallet;
    this.svArea = svArea;
    this.svHead = svHead;
    this.switchJoinHide = switchJoinHide;
    this.tvAge = tvAge;
    this.tvAreaName = tvAreaName;
    this.tvCharm = tvCharm;
    this.tvCp = tvCp;
    this.tvCreateRoom = tvCreateRoom;
    this.tvDiamond = tvDiamond;
    this.tvExp = tvExp;
    this.tvKingdomValue = tvKingdomValue;
    this.tvTaskGet = tvTaskGet;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated without parent
   * layout params and is left detached.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the inflated layout itself. With true it
    // would return the parent, and the binding's root would be the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    // Attaching is done by hand after inflation, so parent only supplies layout params to inflate
    // and the binding always wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so a missing ID throws while the inflated
    // view is still attached to parent.
    return bind(root);
  }

  /**
   * Checks the views one after another, and only the first missing one in this order is reported.
   * For example, if both tv_age and tv_wealth were absent, tv_age is checked first, so the message
   * names tv_age and tv_wealth is never reached.
   */
  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the ID that failed. The success path returns
    // from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.include_friend_follow_fans;
      // An included layout is first found as a plain View, because its real type comes from the
      // included file.
      View includeFriendFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (includeFriendFollowFans == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception,
      // which would name an ID inside that layout rather than one from this file.
      IncludeFriendFollowFansBinding binding_includeFriendFollowFans = IncludeFriendFollowFansBinding.bind(includeFriendFollowFans);

      id = R.id.include_level_small;
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_diamond_arrow;
      // findChildViewById returns a View, so this cast throws a ClassCastException if the layout
      // puts another widget type under this ID. That failure does not go through the missing-ID
      // path below.
      ImageView ivDiamondArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondArrow == null) {
        break missingId;
      }

      id = R.id.iv_exp_arrow;
      ImageView ivExpArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpArrow == null) {
        break missingId;
      }

      id = R.id.iv_kingdom_arrow;
      ImageView ivKingdomArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingdomArrow == null) {
        break missingId;
      }

      id = R.id.iv_task_arrow;
      ImageView ivTaskArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskArrow == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayoutCompat llService = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The SmartRefreshLayout from the refresh library is cast like any other view, so the layout
      // must declare that class or a subclass.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_coin_merchant;
      RelativeLayout rlCoinMerchant = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCoinMerchant == null) {
        break missingId;
      }

      id = R.id.rl_create_room;
      RelativeLayout rlCreateRoom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCreateRoom == null) {
        break missingId;
      }

      id = R.id.rl_faq;
      RelativeLayout rlFaq = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rl_gift_task;
      RelativeLayout rlGiftTask = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGiftTask == null) {
        break missingId;
      }

      id = R.id.rl_join_hide;
      RelativeLayout rlJoinHide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJoinHide == null) {
        break missingId;
      }

      id = R.id.rl_kingdom;
      RelativeLayout rlKingdom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlKingdom == null) {
        break missingId;
      }

      id = R.id.rl_mall;
      RelativeLayout rlMall = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMall == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_task_center;
      RelativeLayout rlTaskCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTaskCenter == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.sv_area;
      SimpleDraweeView svArea = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svArea == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.switch_join_hide;
      SwitchCompat switchJoinHide = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchJoinHide == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      TextView tvCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      TextView tvCp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      AppCompatTextView tvExp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_kingdom_value;
      AppCompatTextView tvKingdomValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKingdomValue == null) {
        break missingId;
      }

      id = R.id.tv_task_get;
      AppCompatTextView tvTaskGet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGet == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // This is the only lookup here that needs the project widget BoldTextView rather than a
      // platform or AndroidX class.
      BoldTextView tvUserName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      TextView tvWealth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // Every local passed here has passed its null check. The rootView cast runs last, so a root
      // of the wrong type is caught only after all child lookups have succeeded.
      return new FragmentHomeMeBinding((ConstraintLayout) rootView, clHead,
          binding_includeFriendFollowFans, binding_includeLevelSmall, ivDiamondArrow, ivExpArrow,
          ivKingdomArrow, ivTaskArrow, llService, refreshLayout, rlArea, rlCoinMerchant,
          rlCreateRoom, rlFaq, rlGiftTask, rlJoinHide, rlKingdom, rlMall, rlSetting, rlTaskCenter,
          rlWallet, svArea, svHead, switchJoinHide, tvAge, tvAreaName, tvCharm, tvCp, tvCreateRoom,
          tvDiamond, tvExp, tvKingdomValue, tvTaskGet, tvUserId, tvUserName, tvVip, tvWealth);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, in the form
    // package:id/entry, so the message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException so that callers expecting non-null fields fail
    // at once here, not later at some use of a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
