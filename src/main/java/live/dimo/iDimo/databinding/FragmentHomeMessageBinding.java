/*
 * Holds typed references to the views of the fragment_home_message layout, whose root is a
 * RelativeLayout. It follows the same path as the other binding: inflate passes the root to bind,
 * and bind checks every ID in order before the private constructor runs. Of the included layouts,
 * empty_view is wrapped in EmptyViewBinding, while include_notice is kept as a plain View that
 * nothing further checks. The four v_ views are also plain Views, so they are not cast and any
 * widget type satisfies them. A missing ID makes bind throw a NullPointerException naming the
 * first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.WrapContentRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor makes bind the only way to get an instance, and every field is final and
 * non-null once it exists.
 */
public final class FragmentHomeMessageBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout when bind calls the constructor, and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding found under R.id.empty_view, whose inner views are checked when
   * EmptyViewBinding.bind runs inside this class's bind.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Kept as a plain View without its own binding, so its children are not checked here and a
   * caller must find them through this view.
   */
  @NonNull
  public final View includeNotice;

  @NonNull
  public final ImageView ivCloseNotify;

  @NonNull
  public final ImageView ivRelation;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout llNotifyPermission;

  @NonNull
  public final ConstraintLayout llRecommend;

  /**
   * bind casts this view to the project's WrapContentRecyclerView, so the layout must declare that
   * type under R.id.rcy_horizontal.
   */
  @NonNull
  public final WrapContentRecyclerView rcyHorizontal;

  /**
   * The binding sets no adapter or layout manager on either list, so the caller has to attach them
   * before items can show.
   */
  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final AppCompatTextView tvChangeBatch;

  @NonNull
  public final TextView tvCountGift;

  @NonNull
  public final TextView tvCountKingdom;

  @NonNull
  public final TextView tvCountMsg;

  @NonNull
  public final TextView tvCountNotify;

  @NonNull
  public final BoldTextView tvMsgGift;

  @NonNull
  public final BoldTextView tvMsgHi;

  @NonNull
  public final BoldTextView tvMsgKingdom;

  @NonNull
  public final BoldTextView tvMsgNotify;

  @NonNull
  public final AppCompatTextView tvOpenNotify;

  @NonNull
  public final BoldTextView tvReTitle;

  @NonNull
  public final TextView tvTitleMsg;

  /**
   * vGift, vHi, vKingdom and vNotify are typed as View, so bind checks only that they exist and
   * never casts them.
   */
  @NonNull
  public final View vGift;

  @NonNull
  public final View vHi;

  @NonNull
  public final View vKingdom;

  @NonNull
  public final View vNotify;

  /**
   * Several runs of parameters share a type, such as four TextViews followed by four
   * BoldTextViews. The order of the call in bind must match this list, or views would be swapped
   * without any compile error.
   */
  private FragmentHomeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull View includeNotice,
      @NonNull ImageView ivCloseNotify, @NonNull ImageView ivRelation,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout llNotifyPermission,
      @NonNull ConstraintLayout llRecommend, @NonNull WrapContentRecyclerView rcyHorizontal,
      @NonNull RecyclerView rcyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SimpleDraweeView svTopBg, @NonNull AppCompatTextView tvChangeBatch,
      @NonNull TextView tvCountGift, @NonNull TextView tvCountKingdom,
      @NonNull TextView tvCountMsg, @NonNull TextView tvCountNotify, @NonNull BoldTextView tvMsgGift,
      @NonNull BoldTextView tvMsgHi, @NonNull BoldTextView tvMsgKingdom,
      @NonNull BoldTextView tvMsgNotify, @NonNull AppCompatTextView tvOpenNotify,
      @NonNull BoldTextView tvReTitle, @NonNull TextView tvTitleMsg, @NonNull View vGift,
      @NonNull View vHi, @NonNull View vKingdom, @NonNull View vNotify) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeNotice = includeNotice;
    this.ivCloseNotify = ivCloseNotify;
    this.ivRelation = ivRelation;
    this.layoutTitle = layoutTitle;
    this.llNotifyPermission = llNotifyPermission;
    this.llRecommend = llRecommend;
    this.rcyHorizontal = rcyHorizontal;
    this.rcyView = rcyView;
    this.refreshLayout = refreshLayout;
    this.svTopBg = svTopBg;
    this.tvChangeBatch = tvChangeBatch;
    this.tvCountGift = tvCountGift;
    this.tvCountKingdom = tvCountKingdom;
    this.tvCountMsg = tvCountMsg;
    this.tvCountNotify = tvCountNotify;
    this.tvMsgGift = tvMsgGift;
    this.tvMsgHi = tvMsgHi;
    this.tvMsgKingdom = tvMsgKingdom;
    this.tvMsgNotify = tvMsgNotify;
    this.tvOpenNotify = tvOpenNotify;
    this.tvReTitle = tvReTitle;
    this.tvTitleMsg = tvTitleMsg;
    this.vGift = vGift;
    this.vHi = vHi;
    this.vKingdom = vKingdom;
    this.vNotify = vNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing ID throws while the root stays added to parent.
    return bind(root);
  }

  /**
   * Only the first missing ID in lookup order is reported. For example, with both empty_view and
   * v_notify absent, empty_view is checked first and named, and v_notify is never reached.
   */
  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so the lines after it run only after a
    // break, with id set to the failing lookup.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks the included empty layout at once and may throw with an ID from
      // that layout.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.include_notice;
      // include_notice gets no cast and no nested binding, so only its presence is required.
      View includeNotice = ViewBindings.findChildViewById(rootView, id);
      if (includeNotice == null) {
        break missingId;
      }

      id = R.id.iv_close_notify;
      ImageView ivCloseNotify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotify == null) {
        break missingId;
      }

      id = R.id.iv_relation;
      ImageView ivRelation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_notify_permission;
      ConstraintLayout llNotifyPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotifyPermission == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      ConstraintLayout llRecommend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rcy_horizontal;
      // This cast and the ones after it throw a ClassCastException if the layout declares a
      // different widget type. That error bypasses the missing-ID message.
      WrapContentRecyclerView rcyHorizontal = (WrapContentRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyHorizontal == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // This uses the same R.id.refreshLayout constant as the other binding. The lookup only
      // searches under this rootView, so the two layouts do not clash.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_top_bg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      AppCompatTextView tvChangeBatch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      id = R.id.tv_count_gift;
      TextView tvCountGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountGift == null) {
        break missingId;
      }

      id = R.id.tv_count_kingdom;
      TextView tvCountKingdom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountKingdom == null) {
        break missingId;
      }

      id = R.id.tv_count_msg;
      TextView tvCountMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountMsg == null) {
        break missingId;
      }

      id = R.id.tv_count_notify;
      TextView tvCountNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountNotify == null) {
        break missingId;
      }

      id = R.id.tv_msg_gift;
      BoldTextView tvMsgGift = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgGift == null) {
        break missingId;
      }

      id = R.id.tv_msg_hi;
      BoldTextView tvMsgHi = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHi == null) {
        break missingId;
      }

      id = R.id.tv_msg_kingdom;
      BoldTextView tvMsgKingdom = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgKingdom == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify;
      BoldTextView tvMsgNotify = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotify == null) {
        break missingId;
      }

      id = R.id.tv_open_notify;
      AppCompatTextView tvOpenNotify = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotify == null) {
        break missingId;
      }

      id = R.id.tv_re_title;
      BoldTextView tvReTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      TextView tvTitleMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      id = R.id.v_gift;
      // With no cast, any view type under R.id.v_gift passes, and only a missing view ends the
      // binding.
      View vGift = ViewBindings.findChildViewById(rootView, id);
      if (vGift == null) {
        break missingId;
      }

      id = R.id.v_hi;
      View vHi = ViewBindings.findChildViewById(rootView, id);
      if (vHi == null) {
        break missingId;
      }

      id = R.id.v_kingdom;
      View vKingdom = ViewBindings.findChildViewById(rootView, id);
      if (vKingdom == null) {
        break missingId;
      }

      id = R.id.v_notify;
      View vNotify = ViewBindings.findChildViewById(rootView, id);
      if (vNotify == null) {
        break missingId;
      }

      // The RelativeLayout cast of rootView runs only here, after every child lookup has
      // succeeded.
      return new FragmentHomeMessageBinding((RelativeLayout) rootView, binding_emptyView,
          includeNotice, ivCloseNotify, ivRelation, layoutTitle, llNotifyPermission, llRecommend,
          rcyHorizontal, rcyView, refreshLayout, svTopBg, tvChangeBatch, tvCountGift,
          tvCountKingdom, tvCountMsg, tvCountNotify, tvMsgGift, tvMsgHi, tvMsgKingdom,
          tvMsgNotify, tvOpenNotify, tvReTitle, tvTitleMsg, vGift, vHi, vKingdom, vNotify);
    }
    // Gives the resource name of the failed ID, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never get a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
