/*
 * Inflates or wraps the home page layout and finds its search icon, floating ball, included
 * floating-room block, title row, two image views, tab strip and pager by id, keeping them in
 * public final fields. Callers get an instance from inflate, which inflates the layout resource
 * and hands the root to bind, or they call bind on a view tree that is already inflated. bind
 * checks each required id in a fixed order and stops at the first one that is absent, so a
 * constructed instance never holds a null view.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.FloatViewBall;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivSearch;

  public final FloatViewBall layoutBall;

  /**
   * Holds a nested binding rather than a View: bind wraps the included layout found under
   * R.id.layoutBallLive.
   */
  public final LayoutFloatRoomHomeBinding layoutBallLive;

  public final LinearLayout layoutTitle;

  public final SimpleDraweeView svTask;

  public final SimpleDraweeView svTopBg;

  public final CustomSlidingTabLayout tabLayout;

  public final RtlViewPager viewPager;

  private FragmentHomePageBinding(RelativeLayout rootView,
      ImageView ivSearch, FloatViewBall layoutBall,
      LayoutFloatRoomHomeBinding layoutBallLive, LinearLayout layoutTitle,
      SimpleDraweeView svTask, SimpleDraweeView svTopBg,
      CustomSlidingTabLayout tabLayout, RtlViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutBall = layoutBall;
    this.layoutBallLive = layoutBallLive;
    this.layoutTitle = layoutTitle;
    this.svTask = svTask;
    this.svTopBg = svTopBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the layout root that inflate created or that bind received.
    return rootView;
  }

  public static FragmentHomePageBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentHomePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent without being added to it. The addView below does the attaching, so passing
    // attachToParent true with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomePageBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSearch;
      // findChildViewById searches below rootView. The cast throws ClassCastException if the view
      // under this id has another type, which is a different failure from the missing-view path.
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutBall;
      FloatViewBall layoutBall = (FloatViewBall) ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }

      id = R.id.layoutBallLive;
      View layoutBallLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutBallLive == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by its own binding's bind before the
      // title row is looked up. Anything that call throws therefore comes before any later id is
      // reported missing.
      LayoutFloatRoomHomeBinding binding_layoutBallLive = LayoutFloatRoomHomeBinding.bind(layoutBallLive);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.svTask;
      SimpleDraweeView svTask = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTask == null) {
        break missingId;
      }

      id = R.id.svTopBg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentHomePageBinding((RelativeLayout) rootView, ivSearch, layoutBall,
          binding_layoutBallLive, layoutTitle, svTask, svTopBg, tabLayout, viewPager);
    }
    // Here id holds the first missing id. For example, if only the tab strip is absent, id is
    // R.id.tabLayout and the message ends with its name in package:id/tabLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
