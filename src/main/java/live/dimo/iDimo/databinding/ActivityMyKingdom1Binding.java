/*
 * Gives typed, non-null references to the views of the activity_my_kingdom1 layout, so calling
 * code can reach them without its own id lookups. Both inflate methods inflate that layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order, casts it to its
 * declared widget type, and passes the results to the private constructor. The include_banner
 * child is wrapped in its own ItemHomeRecommendBannerBinding rather than kept as a plain view. If
 * any required id is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id's resource, so an instance only exists once every field has been filled.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.center.CenterRadioButton;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is final and set once, so the references stay fixed for the binding's
 * lifetime.
 */
public final class ActivityMyKingdom1Binding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. bind assigns the same object to rlRoot as
   * well, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, since bind does no cast for it.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadInvitation;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final ImageView icBack;

  /**
   * Holds the nested binding built from the include_banner view, not the view itself. Reach the
   * included layout's children through this object.
   */
  @NonNull
  public final ItemHomeRecommendBannerBinding includeBanner;

  /**
   * Declared and cast as AppCompatTextView, as is ivMoreRank, while ivMoreRecord is an ImageView.
   * Changing the widget type in the layout without changing it here makes the cast in bind fail.
   */
  @NonNull
  public final AppCompatTextView ivMoreAdd;

  @NonNull
  public final AppCompatTextView ivMoreRank;

  @NonNull
  public final ImageView ivMoreRecord;

  @NonNull
  public final CenterRadioButton rbBlue;

  @NonNull
  public final CenterRadioButton rbDiamond;

  @NonNull
  public final CenterRadioButton rbFriend;

  @NonNull
  public final CenterRadioButton rbLink;

  @NonNull
  public final CenterRadioButton rbQrCode;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgCollect;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlDiamondDetail;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView svContent;

  @NonNull
  public final SimpleDraweeView svInvitationBg;

  @NonNull
  public final SimpleDraweeView svQrCode;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleHead;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CenterTextView tvCopy;

  @NonNull
  public final CenterTextView tvCurrent;

  /**
   * tvDay, tvWeek and tvYear are typed as RadioButton, whereas the rb fields use
   * CenterRadioButton. Each cast in bind must match the layout's actual class.
   */
  @NonNull
  public final RadioButton tvDay;

  @NonNull
  public final AppCompatTextView tvDiamondDetailTitle;

  @NonNull
  public final AppCompatTextView tvDiamondTitle;

  @NonNull
  public final TextView tvDiamondValue;

  @NonNull
  public final BoldTextView tvDiamondValueDetail;

  @NonNull
  public final CenterTextView tvDownCopy;

  @NonNull
  public final AppCompatTextView tvInvitation;

  @NonNull
  public final AppCompatTextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvInvitationTitle;

  @NonNull
  public final BoldTextView tvInvitationTitle1;

  @NonNull
  public final AppCompatTextView tvMemberTitle;

  @NonNull
  public final TextView tvMemberValue;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvShareMsg;

  @NonNull
  public final AppCompatTextView tvUnRead;

  @NonNull
  public final RadioButton tvWeek;

  @NonNull
  public final RadioButton tvYear;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Takes every resolved view in field order and stores it unchanged. It does no checks of its own
   * and relies on bind having already rejected any missing view.
   */
  private ActivityMyKingdom1Binding(@NonNull RelativeLayout rootView, @NonNull View bgContent,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clHeadInvitation,
      @NonNull TextView commonTitleText, @NonNull ImageView icBack,
      @NonNull ItemHomeRecommendBannerBinding includeBanner, @NonNull AppCompatTextView ivMoreAdd,
      @NonNull AppCompatTextView ivMoreRank, @NonNull ImageView ivMoreRecord,
      @NonNull CenterRadioButton rbBlue, @NonNull CenterRadioButton rbDiamond,
      @NonNull CenterRadioButton rbFriend, @NonNull CenterRadioButton rbLink,
      @NonNull CenterRadioButton rbQrCode, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgCollect, @NonNull RadioGroup rgTime, @NonNull RadioGroup rgType,
      @NonNull RelativeLayout rlDiamondDetail, @NonNull RelativeLayout rlRoot,
      @NonNull SimpleDraweeView svContent, @NonNull SimpleDraweeView svInvitationBg,
      @NonNull SimpleDraweeView svQrCode, @NonNull SimpleDraweeView svTopBg,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull RelativeLayout titleHead,
      @NonNull RelativeLayout toolbar, @NonNull CenterTextView tvCopy,
      @NonNull CenterTextView tvCurrent, @NonNull RadioButton tvDay,
      @NonNull AppCompatTextView tvDiamondDetailTitle, @NonNull AppCompatTextView tvDiamondTitle,
      @NonNull TextView tvDiamondValue, @NonNull BoldTextView tvDiamondValueDetail,
      @NonNull CenterTextView tvDownCopy, @NonNull AppCompatTextView tvInvitation,
      @NonNull AppCompatTextView tvInvitationCode, @NonNull AppCompatTextView tvInvitationTitle,
      @NonNull BoldTextView tvInvitationTitle1, @NonNull AppCompatTextView tvMemberTitle,
      @NonNull TextView tvMemberValue, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvShareMsg, @NonNull AppCompatTextView tvUnRead,
      @NonNull RadioButton tvWeek, @NonNull RadioButton tvYear, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.clHead = clHead;
    this.clHeadInvitation = clHeadInvitation;
    this.commonTitleText = commonTitleText;
    this.icBack = icBack;
    this.includeBanner = includeBanner;
    this.ivMoreAdd = ivMoreAdd;
    this.ivMoreRank = ivMoreRank;
    this.ivMoreRecord = ivMoreRecord;
    this.rbBlue = rbBlue;
    this.rbDiamond = rbDiamond;
    this.rbFriend = rbFriend;
    this.rbLink = rbLink;
    this.rbQrCode = rbQrCode;
    this.refreshLayout = refreshLayout;
    this.rgCollect = rgCollect;
    this.rgTime = rgTime;
    this.rgType = rgType;
    this.rlDiamondDetail = rlDiamondDetail;
    this.rlRoot = rlRoot;
    this.svContent = svContent;
    this.svInvitationBg = svInvitationBg;
    this.svQrCode = svQrCode;
    this.svTopBg = svTopBg;
    this.tabLayout = tabLayout;
    this.titleHead = titleHead;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvCurrent = tvCurrent;
    this.tvDay = tvDay;
    this.tvDiamondDetailTitle = tvDiamondDetailTitle;
    this.tvDiamondTitle = tvDiamondTitle;
    this.tvDiamondValue = tvDiamondValue;
    this.tvDiamondValueDetail = tvDiamondValueDetail;
    this.tvDownCopy = tvDownCopy;
    this.tvInvitation = tvInvitation;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationTitle = tvInvitationTitle;
    this.tvInvitationTitle1 = tvInvitationTitle1;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMemberValue = tvMemberValue;
    this.tvPolicy = tvPolicy;
    this.tvShareMsg = tvShareMsg;
    this.tvUnRead = tvUnRead;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.viewPager = viewPager;
  }

  /**
   * Implements ViewBinding by returning the root stored at construction, the same object as
   * rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, the same as inflate(inflater, null, false). With no parent, the
   * layout_ attributes on the root are not turned into layout parameters, so use the
   * three-argument form when the result goes into a known container.
   */
  @NonNull
  public static ActivityMyKingdom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMyKingdom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the layout's own root rather than
    // the parent. parent is still supplied so the root gets layout parameters suited to it.
    // Passing true here would return the parent, and bind would receive the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_my_kingdom1, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the value handed to bind
    // whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind, after root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. rootView must itself be a RelativeLayout,
   * or the casts for rlRoot and the constructor argument throw ClassCastException.
   */
  @NonNull
  public static ActivityMyKingdom1Binding bind(@NonNull View rootView) {
    // Written before each lookup so that, when a lookup fails and control leaves the block, id
    // still holds the identifier that could not be found.
    int id;
    // Each break missingId jumps past the return to the error path below. Only a run in which
    // every lookup succeeds ends in the return, so the code after this block runs only on failure.
    missingId: {
      // Lookups run in the order of the statements below, and the first missing one is the one
      // reported. For example, if both bg_content and view_pager were absent, only bg_content
      // would be named.
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      // ViewBindings.findChildViewById returns null when no view with this id is found, and that
      // is the only case that leads to the error path. For the later lookups, which cast their
      // result, a view of the wrong class throws ClassCastException instead.
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_head_invitation;
      ConstraintLayout clHeadInvitation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeadInvitation == null) {
        break missingId;
      }

      id = R.id.common_title_text;
      TextView commonTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonTitleText == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.include_banner;
      // Fetched as a plain View because it is only handed on to the nested binding.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The included layout's own children are resolved by ItemHomeRecommendBannerBinding.bind.
      // Its result, not the raw view, is what the constructor receives.
      ItemHomeRecommendBannerBinding binding_includeBanner = ItemHomeRecommendBannerBinding.bind(includeBanner);

      id = R.id.iv_more_add;
      AppCompatTextView ivMoreAdd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAdd == null) {
        break missingId;
      }

      id = R.id.iv_more_rank;
      AppCompatTextView ivMoreRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRank == null) {
        break missingId;
      }

      id = R.id.iv_more_record;
      ImageView ivMoreRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecord == null) {
        break missingId;
      }

      id = R.id.rb_blue;
      CenterRadioButton rbBlue = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_diamond;
      CenterRadioButton rbDiamond = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDiamond == null) {
        break missingId;
      }

      id = R.id.rb_friend;
      CenterRadioButton rbFriend = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFriend == null) {
        break missingId;
      }

      id = R.id.rb_link;
      CenterRadioButton rbLink = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLink == null) {
        break missingId;
      }

      id = R.id.rb_qr_code;
      CenterRadioButton rbQrCode = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbQrCode == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_collect;
      RadioGroup rgCollect = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCollect == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_diamond_detail;
      RelativeLayout rlDiamondDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDiamondDetail == null) {
        break missingId;
      }

      // Uses the root itself rather than a child lookup, so it cannot be missing and leaves id
      // unchanged.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sv_content;
      SimpleDraweeView svContent = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sv_invitation_bg;
      SimpleDraweeView svInvitationBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svInvitationBg == null) {
        break missingId;
      }

      id = R.id.sv_qr_code;
      SimpleDraweeView svQrCode = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svQrCode == null) {
        break missingId;
      }

      id = R.id.sv_top_bg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_head;
      RelativeLayout titleHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      CenterTextView tvCopy = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_current;
      CenterTextView tvCurrent = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      RadioButton tvDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_diamond_detail_title;
      AppCompatTextView tvDiamondDetailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamond_title;
      AppCompatTextView tvDiamondTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value;
      TextView tvDiamondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value_detail;
      BoldTextView tvDiamondValueDetail = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValueDetail == null) {
        break missingId;
      }

      id = R.id.tv_down_copy;
      CenterTextView tvDownCopy = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownCopy == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      AppCompatTextView tvInvitation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      AppCompatTextView tvInvitationCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_title;
      AppCompatTextView tvInvitationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTitle == null) {
        break missingId;
      }

      id = R.id.tv_invitation_title1;
      BoldTextView tvInvitationTitle1 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      AppCompatTextView tvMemberTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_value;
      TextView tvMemberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberValue == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_share_msg;
      AppCompatTextView tvShareMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.tv_un_read;
      AppCompatTextView tvUnRead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.tv_week;
      RadioButton tvWeek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      RadioButton tvYear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup. A layout that lacks only view_pager still goes through every earlier lookup
      // before failing here, with id set to R.id.view_pager.
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order, so any view added to the layout needs a matching lookup,
      // parameter and assignment.
      return new ActivityMyKingdom1Binding((RelativeLayout) rootView, bgContent, clHead,
          clHeadInvitation, commonTitleText, icBack, binding_includeBanner, ivMoreAdd, ivMoreRank,
          ivMoreRecord, rbBlue, rbDiamond, rbFriend, rbLink, rbQrCode, refreshLayout, rgCollect,
          rgTime, rgType, rlDiamondDetail, rlRoot, svContent, svInvitationBg, svQrCode, svTopBg,
          tabLayout, titleHead, toolbar, tvCopy, tvCurrent, tvDay, tvDiamondDetailTitle,
          tvDiamondTitle, tvDiamondValue, tvDiamondValueDetail, tvDownCopy, tvInvitation,
          tvInvitationCode, tvInvitationTitle, tvInvitationTitle1, tvMemberTitle, tvMemberValue,
          tvPolicy, tvShareMsg, tvUnRead, tvWeek, tvYear, viewPager);
    }
    // Converts the failing integer id to its resource name, of the form package:id/entry, so the
    // message names the view. For example, if bg_content is found but cl_head is not, id was last
    // set to R.id.cl_head and the message ends in id/cl_head.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at binding
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
