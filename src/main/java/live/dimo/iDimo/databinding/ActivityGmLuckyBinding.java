/*
 * Holds typed references to the views of the activity_gm_lucky layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each required child by resource ID, stops at the first one
 * that is absent, and otherwise hands every view to the private constructor. The resulting object
 * never changes: all fields are final and set once, and getRoot returns the RelativeLayout that
 * bind was given. For the included title, bind builds a nested CommonTitleBinding, so the title's
 * children are reached through layoutTitle.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterRadioButton;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be made through bind, since the constructor is private, and each one points
 * into a single inflated view tree.
 */
public final class ActivityGmLuckyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; bind fails with ClassCastException if the
   * layout root is another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView bgTopRank;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivLeft0;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivRight0;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivTop0;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  /**
   * A nested binding rather than a view: bind wraps the view with ID layout_title in
   * CommonTitleBinding, so the title's own children are reached through this field.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CenterRadioButton rb0;

  @NonNull
  public final CenterRadioButton rb1;

  @NonNull
  public final CenterRadioButton rb2;

  @NonNull
  public final RecyclerView rcyDiamond;

  @NonNull
  public final RecyclerView rcyRank;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Not looked up by ID; bind assigns the root view itself here, so rlRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleDraweeView svContentTop;

  @NonNull
  public final SimpleDraweeView svTop;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHour1;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMinute1;

  @NonNull
  public final AppCompatTextView tvMyProbability;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSecond1;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final CenterTextView tvTop0;

  @NonNull
  public final CenterTextView tvTop1;

  @NonNull
  public final CenterTextView tvTop2;

  @NonNull
  public final CenterTextView tvTotalDiamond;

  /**
   * Typed as plain View, so bind accepts any view class carrying the view_bg ID without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only stores references; every null check happens in bind before this is called, which is why
   * each parameter can be declared non-null.
   */
  private ActivityGmLuckyBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView bgTopRank, @NonNull ConstraintLayout clHead,
      @NonNull ImageView ivLeft0, @NonNull ImageView ivLeft1, @NonNull ImageView ivRight0,
      @NonNull ImageView ivRight1, @NonNull ImageView ivTop0, @NonNull ImageView ivTop1,
      @NonNull ImageView ivTop2, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout llTime, @NonNull CenterRadioButton rb0, @NonNull CenterRadioButton rb1,
      @NonNull CenterRadioButton rb2, @NonNull RecyclerView rcyDiamond,
      @NonNull RecyclerView rcyRank, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgType, @NonNull RelativeLayout rlRoot, @NonNull NestedScrollView scrollView,
      @NonNull SimpleDraweeView svContentTop, @NonNull SimpleDraweeView svTop,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvHour1,
      @NonNull AppCompatTextView tvMinute, @NonNull AppCompatTextView tvMinute1,
      @NonNull AppCompatTextView tvMyProbability, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvSecond1, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3,
      @NonNull AppCompatTextView tvTitle4, @NonNull CenterTextView tvTop0,
      @NonNull CenterTextView tvTop1, @NonNull CenterTextView tvTop2,
      @NonNull CenterTextView tvTotalDiamond, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bgTopRank = bgTopRank;
    this.clHead = clHead;
    this.ivLeft0 = ivLeft0;
    this.ivLeft1 = ivLeft1;
    this.ivRight0 = ivRight0;
    this.ivRight1 = ivRight1;
    this.ivTop0 = ivTop0;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.layoutTitle = layoutTitle;
    this.llTime = llTime;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rcyDiamond = rcyDiamond;
    this.rcyRank = rcyRank;
    this.refreshLayout = refreshLayout;
    this.rgType = rgType;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.svContentTop = svContentTop;
    this.svTop = svTop;
    this.tvHour = tvHour;
    this.tvHour1 = tvHour1;
    this.tvMinute = tvMinute;
    this.tvMinute1 = tvMinute1;
    this.tvMyProbability = tvMyProbability;
    this.tvSecond = tvSecond;
    this.tvSecond1 = tvSecond1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTop0 = tvTop0;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTotalDiamond = tvTotalDiamond;
    this.viewBg = viewBg;
  }

  /**
   * Returns the RelativeLayout handed to bind, the top of the inflated tree and the view to place
   * on screen; it is the same object as rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the layout_
   * attributes on the root element are ignored until some parent adds the view.
   */
  @NonNull
  public static ActivityGmLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityGmLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root, and
    // attaching is done by hand below so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_gm_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent before bind runs, so if bind
    // throws, the view stays attached.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order. The labelled block missingId lets each failed
   * lookup jump past the constructor call to the single error path at the end, with id still
   * holding the ID that failed. For example, if cl_head is absent, id equals R.id.cl_head when the
   * block exits, the message names that resource, and views later in the order are never checked.
   */
  @NonNull
  public static ActivityGmLuckyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that it names the view currently being searched for; the
    // error path relies on this.
    int id;
    missingId: {
      id = R.id.bg_top_rank;
      // The cast throws ClassCastException if a view with this ID exists but has another class,
      // which surfaces as a different exception from the missing-view one.
      SimpleDraweeView bgTopRank = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgTopRank == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_left_0;
      ImageView ivLeft0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft0 == null) {
        break missingId;
      }

      id = R.id.iv_left_1;
      ImageView ivLeft1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_right_0;
      ImageView ivRight0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight0 == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_top_0;
      ImageView ivTop0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop0 == null) {
        break missingId;
      }

      id = R.id.iv_top_1;
      ImageView ivTop1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      ImageView ivTop2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is only handed on to CommonTitleBinding.bind; no cast
      // is done here.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws escapes before
      // later views such as ll_time are checked.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rb_0;
      CenterRadioButton rb0 = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      CenterRadioButton rb1 = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      CenterRadioButton rb2 = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rcy_diamond;
      RecyclerView rcyDiamond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyDiamond == null) {
        break missingId;
      }

      id = R.id.rcy_rank;
      RecyclerView rcyRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyRank == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // The root view itself is used for rlRoot, so there is no lookup or null check; a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sv_content_top;
      SimpleDraweeView svContentTop = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svContentTop == null) {
        break missingId;
      }

      id = R.id.sv_top;
      SimpleDraweeView svTop = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      AppCompatTextView tvHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_1;
      AppCompatTextView tvHour1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_1;
      AppCompatTextView tvMinute1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute1 == null) {
        break missingId;
      }

      id = R.id.tv_my_probability;
      AppCompatTextView tvMyProbability = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProbability == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_1;
      AppCompatTextView tvSecond1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      AppCompatTextView tvTitle3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      AppCompatTextView tvTitle4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_top_0;
      CenterTextView tvTop0 = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop0 == null) {
        break missingId;
      }

      id = R.id.tv_top_1;
      CenterTextView tvTop1 = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      CenterTextView tvTop2 = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tv_total_diamond;
      CenterTextView tvTotalDiamond = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiamond == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter order, since neighbours such as tvHour and tvHour1 share a type
      // and a swap would still compile.
      return new ActivityGmLuckyBinding((RelativeLayout) rootView, bgTopRank, clHead, ivLeft0,
          ivLeft1, ivRight0, ivRight1, ivTop0, ivTop1, ivTop2, binding_layoutTitle, llTime, rb0,
          rb1, rb2, rcyDiamond, rcyRank, refreshLayout, rgType, rlRoot, scrollView, svContentTop,
          svTop, tvHour, tvHour1, tvMinute, tvMinute1, tvMyProbability, tvSecond, tvSecond1,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTop0, tvTop1, tvTop2, tvTotalDiamond, viewBg);
    }
    // Runs only after a break: resolves the failed numeric ID to its full resource name
    // (package:type/entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception naming the absent view, so the caller never receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
