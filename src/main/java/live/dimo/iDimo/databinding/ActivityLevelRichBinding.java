/*
 * Binds the views of the activity_level_rich layout to typed, final fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout and hands its root
 * to bind. bind finds each required child by id, wraps the included toolbar in its own binding,
 * and calls the private constructor only after every lookup has succeeded. The first view found
 * absent stops binding with a NullPointerException that names it. The finished object holds only
 * references and no other state.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLevelRichBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * This is not a view but a nested binding built from the included toolbar layout, so that
   * layout's own children are reached through its fields.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includeBaseToolbar;

  @NonNull
  public final RecyclerView rcyViewLevelPower;

  @NonNull
  public final RecyclerView rcyViewLevelTask;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CenterTextView tvTitle1;

  @NonNull
  public final CenterTextView tvTitle2;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityLevelRichBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHead, @NonNull CoordinatorLayout clRoot,
      @NonNull IncludeBaseToolbarBinding includeBaseToolbar,
      @NonNull RecyclerView rcyViewLevelPower, @NonNull RecyclerView rcyViewLevelTask,
      @NonNull NestedScrollView scrollLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull CenterTextView tvTitle1, @NonNull CenterTextView tvTitle2,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.includeBaseToolbar = includeBaseToolbar;
    this.rcyViewLevelPower = rcyViewLevelPower;
    this.rcyViewLevelTask = rcyViewLevelTask;
    this.scrollLayout = scrollLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityLevelRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies the root's layout
    // parameters here; any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_level_rich, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both paths go through the same lookup
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelRichBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.app_bar;
      // Each cast assumes the view with this id has the declared type; a view of another type
      // fails with ClassCastException, not the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_root;
      CoordinatorLayout clRoot = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.include_base_toolbar;
      // The include is found as a plain View because only its binding is stored, not the view.
      View includeBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseToolbar == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a view missing inside the included toolbar fails
      // in that call before the lookups below run.
      IncludeBaseToolbarBinding binding_includeBaseToolbar = IncludeBaseToolbarBinding.bind(includeBaseToolbar);

      id = R.id.rcyView_level_power;
      RecyclerView rcyViewLevelPower = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewLevelPower == null) {
        break missingId;
      }

      id = R.id.rcyView_level_task;
      RecyclerView rcyViewLevelTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewLevelTask == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absence: if tv_title1 and view_pager
      // were both missing, id would still hold R.id.tv_title1 at the break, and the message would
      // end in id/tv_title1.
      id = R.id.tv_title1;
      CenterTextView tvTitle1 = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CenterTextView tvTitle2 = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top view has another type fails
      // with ClassCastException even after every child lookup has passed.
      return new ActivityLevelRichBinding((RelativeLayout) rootView, appBar, clHead, clRoot,
          binding_includeBaseToolbar, rcyViewLevelPower, rcyViewLevelTask, scrollLayout,
          toolbarLayout, tvTitle1, tvTitle2, viewPager);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
