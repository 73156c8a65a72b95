/*
 * Binds the views of the activity_my_kingdom layout to typed final fields, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves each required id in a fixed order and casts it to the expected widget type; for the
 * included banner it builds a nested ItemHomeRecommendBannerBinding. The private constructor runs
 * only when every lookup succeeds. The first id that cannot be found stops construction with a
 * NullPointerException naming that resource, so every field of a returned binding refers to a
 * found view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyKingdomBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns. It is the same object stored in
   * rlRoot, because bind passes the cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final ImageView icBack;

  /**
   * Nested binding for the included banner layout, built by ItemHomeRecommendBannerBinding.bind on
   * the view found under include_banner. The banner's children are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final ItemHomeRecommendBannerBinding includeBanner;

  @NonNull
  public final AppCompatTextView ivMoreAdd;

  @NonNull
  public final AppCompatTextView ivMoreRank;

  @NonNull
  public final ImageView ivMoreRecord;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RelativeLayout rlDiamondDetail;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView svTopBg;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleHead;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CenterTextView tvCurrent;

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
  public final AppCompatTextView tvMemberTitle;

  @NonNull
  public final TextView tvMemberValue;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvUnRead;

  @NonNull
  public final RadioButton tvWeek;

  @NonNull
  public final RadioButton tvYear;

  /**
   * bind looks this view up through R.id.viewPager, so the layout must keep that exact camelCase
   * id, unlike the snake_case ids used for most other views.
   */
  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final View viewTop;

  /**
   * Reachable only through bind, which passes each view after checking it is non-null. The
   * constructor just stores the references and does no validation of its own.
   */
  private ActivityMyKingdomBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHead, @NonNull TextView commonTitleText, @NonNull ImageView icBack,
      @NonNull ItemHomeRecommendBannerBinding includeBanner,
      @NonNull AppCompatTextView ivMoreAdd, @NonNull AppCompatTextView ivMoreRank,
      @NonNull ImageView ivMoreRecord, @NonNull RadioGroup rgTime,
      @NonNull RelativeLayout rlDiamondDetail, @NonNull RelativeLayout rlRoot,
      @NonNull ImageView svTopBg, @NonNull CustomSlidingTabLayout tabLayout,
      @NonNull RelativeLayout titleHead, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull CenterTextView tvCurrent,
      @NonNull RadioButton tvDay, @NonNull AppCompatTextView tvDiamondDetailTitle,
      @NonNull AppCompatTextView tvDiamondTitle, @NonNull TextView tvDiamondValue,
      @NonNull BoldTextView tvDiamondValueDetail, @NonNull AppCompatTextView tvMemberTitle,
      @NonNull TextView tvMemberValue, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvUnRead, @NonNull RadioButton tvWeek,
      @NonNull RadioButton tvYear, @NonNull RtlViewPager viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHead = clHead;
    this.commonTitleText = commonTitleText;
    this.icBack = icBack;
    this.includeBanner = includeBanner;
    this.ivMoreAdd = ivMoreAdd;
    this.ivMoreRank = ivMoreRank;
    this.ivMoreRecord = ivMoreRecord;
    this.rgTime = rgTime;
    this.rlDiamondDetail = rlDiamondDetail;
    this.rlRoot = rlRoot;
    this.svTopBg = svTopBg;
    this.tabLayout = tabLayout;
    this.titleHead = titleHead;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCurrent = tvCurrent;
    this.tvDay = tvDay;
    this.tvDiamondDetailTitle = tvDiamondDetailTitle;
    this.tvDiamondTitle = tvDiamondTitle;
    this.tvDiamondValue = tvDiamondValue;
    this.tvDiamondValueDetail = tvDiamondValueDetail;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMemberValue = tvMemberValue;
    this.tvPolicy = tvPolicy;
    this.tvUnRead = tvUnRead;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached to anything; the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityMyKingdomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyKingdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater still uses parent to build the root's layout
    // parameters, while the binding decides on attaching in the next step.
    View root = inflater.inflate(R.layout.activity_my_kingdom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the id lookups. An inflated layout that lacks a required id surfaces here
    // as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView, which must be a RelativeLayout because it is cast
   * for both rootView and rlRoot. Lookups run in the order written: if both cl_head and tv_day
   * were missing, the message would name cl_head, since it fails first. A view found under an id
   * but of another class fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static ActivityMyKingdomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out to the throw below, while
    // full success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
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
      // Kept as a plain View because the included layout is wrapped by its own binding. That
      // nested bind can throw in turn if the banner layout lacks one of its required views.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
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

      id = R.id.rg_time;
      RadioGroup rgTime = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rl_diamond_detail;
      RelativeLayout rlDiamondDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDiamondDetail == null) {
        break missingId;
      }

      // The root itself fills this field, and id is not reassigned here, so a later failure still
      // reports the id of the lookup that failed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sv_top_bg;
      ImageView svTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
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
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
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

      id = R.id.viewPager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Left as a plain View, so any view class carrying the view_top id is accepted without a
      // cast.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The root is cast again to RelativeLayout
      // for the private rootView field.
      return new ActivityMyKingdomBinding((RelativeLayout) rootView, appBar, clHead,
          commonTitleText, icBack, binding_includeBanner, ivMoreAdd, ivMoreRank, ivMoreRecord,
          rgTime, rlDiamondDetail, rlRoot, svTopBg, tabLayout, titleHead, toolbar, toolbarLayout,
          tvCurrent, tvDay, tvDiamondDetailTitle, tvDiamondTitle, tvDiamondValue,
          tvDiamondValueDetail, tvMemberTitle, tvMemberValue, tvPolicy, tvUnRead, tvWeek, tvYear,
          viewPager, viewTop);
    }
    // Runs only after a break. getResourceName turns the last assigned id into its full resource
    // name for the message; it throws Resources.NotFoundException instead if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
