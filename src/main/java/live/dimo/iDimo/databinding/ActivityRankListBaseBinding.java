/*
 * Gives typed, non-null references to the views of the activity_rank_list_base layout: app bar,
 * toolbar, tabs, pager, time radio buttons and two included layouts. inflate builds the tree and
 * passes it to bind, which looks each child up by id in a fixed order. bind wraps each included
 * layout in its own nested binding and hands everything to the private constructor. The first
 * absent child stops bind with a NullPointerException naming its id, so a returned binding never
 * has an empty field. Apart from these references, the object keeps no state.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityRankListBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView icBack;

  /**
   * A nested binding, built by ItemUserInfoSelBinding.bind on the view found under
   * include_item_sel; its own checks apply to the views inside that include.
   */
  @NonNull
  public final ItemUserInfoSelBinding includeItemSel;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * A nested binding over the view found under layout_ball, created with
   * IncludeFloatViewBallBinding.bind, which can throw on its own missing views.
   */
  @NonNull
  public final IncludeFloatViewBallBinding layoutBall;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final RecyclerView rcyViewTop;

  @NonNull
  public final RadioGroup rgTime;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView svTopListBg;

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

  /**
   * tvDay, tvWeek and tvYear are looked up one by one, separately from rgTime; the binding stores
   * each as its own field and does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton tvDay;

  @NonNull
  public final RadioButton tvWeek;

  @NonNull
  public final RadioButton tvYear;

  /**
   * Found under the id view_pager and cast to RtlViewPager, so the layout must declare that class
   * there.
   */
  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after all 22 views have passed
   * their null checks.
   */
  private ActivityRankListBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clHead, @NonNull ImageView icBack,
      @NonNull ItemUserInfoSelBinding includeItemSel, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivTopBg, @NonNull IncludeFloatViewBallBinding layoutBall,
      @NonNull LinearLayout llMyInfo, @NonNull RecyclerView rcyViewTop, @NonNull RadioGroup rgTime,
      @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svTopListBg,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull RelativeLayout titleHead,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull CenterTextView tvCurrent, @NonNull RadioButton tvDay, @NonNull RadioButton tvWeek,
      @NonNull RadioButton tvYear, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clDate = clDate;
    this.clHead = clHead;
    this.icBack = icBack;
    this.includeItemSel = includeItemSel;
    this.ivQuestion = ivQuestion;
    this.ivTopBg = ivTopBg;
    this.layoutBall = layoutBall;
    this.llMyInfo = llMyInfo;
    this.rcyViewTop = rcyViewTop;
    this.rgTime = rgTime;
    this.rlRoot = rlRoot;
    this.svTopListBg = svTopListBg;
    this.tabLayout = tabLayout;
    this.titleHead = titleHead;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCurrent = tvCurrent;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout parameters without the tree being added
    // twice; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_rank_list_base, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true; a
      // null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. id has been
    // set just before each lookup, so it names the view that was absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clDate;
      ConstraintLayout clDate = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.include_item_sel;
      View includeItemSel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeItemSel == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so an error inside ItemUserInfoSelBinding is
      // raised before iv_question and later ids are searched.
      ItemUserInfoSelBinding binding_includeItemSel = ItemUserInfoSelBinding.bind(includeItemSel);

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_ball;
      View layoutBall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }
      // Same pattern for the floating ball include: the nested bind checks its own views before
      // the lookup moves on to ll_my_info.
      IncludeFloatViewBallBinding binding_layoutBall = IncludeFloatViewBallBinding.bind(layoutBall);

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.rcyViewTop;
      RecyclerView rcyViewTop = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcyViewTop == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      // Not searched and never null; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.svTopListBg;
      SimpleDraweeView svTopListBg = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svTopListBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleHead;
      RelativeLayout titleHead = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      CenterTextView tvCurrent = (CenterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RadioButton tvDay = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      RadioButton tvWeek = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      RadioButton tvYear = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = (RtlViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; rootView is passed cast to
      // RelativeLayout and rlRoot holds the same object.
      return new ActivityRankListBaseBinding((RelativeLayout) rootView, appBar, clDate, clHead,
          icBack, binding_includeItemSel, ivQuestion, ivTopBg, binding_layoutBall, llMyInfo,
          rcyViewTop, rgTime, rlRoot, svTopListBg, tabLayout, titleHead, toolbar, toolbarLayout,
          tvCurrent, tvDay, tvWeek, tvYear, viewPager);
    }
    // Maps the id left by the break to its resource name for the message. For example, a layout
    // without tvWeek fails here with the name of R.id.tvWeek, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
