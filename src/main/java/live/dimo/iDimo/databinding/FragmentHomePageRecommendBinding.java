/*
 * Binds the recommend tab layout, whose root is itself the pull-to-refresh container. The fields
 * cover an app bar and collapsing toolbar, two lists, three image and text pairs, a title, a
 * wrapper and an included empty-state block. inflate inflates the layout resource and passes the
 * root to bind. bind resolves fourteen children by id in declaration order and throws naming the
 * first that is missing. refreshLayout is not looked up but taken from the root, so it and getRoot
 * return the same object.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.WrapContentRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageRecommendBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final AppBarLayout appBar;

  public final ConstraintLayout clList;

  /**
   * Nested binding for the include under R.id.emptyView, not the included root View itself.
   */
  public final EmptyViewBinding emptyView;

  public final WrapContentRecyclerView rcyHorizontal;

  public final RecyclerView rcyView;

  /**
   * Same object as rootView. bind fills it from the root, not by an id lookup.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout rlRoot;

  public final SimpleDraweeView svRankCharm;

  public final SimpleDraweeView svRankGames;

  public final SimpleDraweeView svRankWealth;

  public final CollapsingToolbarLayout toolbarLayout;

  public final BoldTextView tvFollowTitle;

  public final TextView tvRankCharm;

  public final TextView tvRankGames;

  public final TextView tvRankWealth;

  private FragmentHomePageRecommendBinding(SmartRefreshLayout rootView,
      AppBarLayout appBar, ConstraintLayout clList,
      EmptyViewBinding emptyView, WrapContentRecyclerView rcyHorizontal,
      RecyclerView rcyView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlRoot, SimpleDraweeView svRankCharm,
      SimpleDraweeView svRankGames, SimpleDraweeView svRankWealth,
      CollapsingToolbarLayout toolbarLayout, BoldTextView tvFollowTitle,
      TextView tvRankCharm, TextView tvRankGames,
      TextView tvRankWealth) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clList = clList;
    this.emptyView = emptyView;
    this.rcyHorizontal = rcyHorizontal;
    this.rcyView = rcyView;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
    this.svRankCharm = svRankCharm;
    this.svRankGames = svRankGames;
    this.svRankWealth = svRankWealth;
    this.toolbarLayout = toolbarLayout;
    this.tvFollowTitle = tvFollowTitle;
    this.tvRankCharm = tvRankCharm;
    this.tvRankGames = tvRankGames;
    this.tvRankWealth = tvRankWealth;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHomePageRecommendBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentHomePageRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The addView below is the only attach step and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomePageRecommendBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clList;
      ConstraintLayout clList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped before rcyHorizontal is looked up, so an exception from the nested bind comes
      // ahead of any later missing-id report.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rcyHorizontal;
      // The cast requires the view under this id to be a WrapContentRecyclerView, while rcyView
      // below only needs to be a RecyclerView.
      WrapContentRecyclerView rcyHorizontal = (WrapContentRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyHorizontal == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // The refresh container is the root, so there is no lookup, no null check and no id to
      // record. Like the constructor call below, this cast assumes the root is a
      // SmartRefreshLayout. Any other root type fails with ClassCastException instead of the
      // missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rlRoot;
      RelativeLayout rlRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.svRankCharm;
      SimpleDraweeView svRankCharm = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svRankCharm == null) {
        break missingId;
      }

      id = R.id.svRankGames;
      SimpleDraweeView svRankGames = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svRankGames == null) {
        break missingId;
      }

      id = R.id.svRankWealth;
      SimpleDraweeView svRankWealth = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svRankWealth == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      BoldTextView tvFollowTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvRankCharm;
      TextView tvRankCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankCharm == null) {
        break missingId;
      }

      id = R.id.tvRankGames;
      TextView tvRankGames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankGames == null) {
        break missingId;
      }

      id = R.id.tvRankWealth;
      TextView tvRankWealth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankWealth == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView fills both the root and the
      // refreshLayout field.
      return new FragmentHomePageRecommendBinding((SmartRefreshLayout) rootView, appBar, clList,
          binding_emptyView, rcyHorizontal, rcyView, refreshLayout, rlRoot, svRankCharm, svRankGames,
          svRankWealth, toolbarLayout, tvFollowTitle, tvRankCharm, tvRankGames, tvRankWealth);
    }
    // Only the first missing id is reported, even when several are absent. For example, if
    // tvRankCharm and tvRankWealth are both missing, the break happens at tvRankCharm and that is
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
