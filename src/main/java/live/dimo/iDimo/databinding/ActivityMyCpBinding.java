/*
 * Wraps the activity_my_cp layout, with an app bar, collapsing toolbar, tab strip and pager, in
 * typed fields, so the activity can reach each child without searching for it. The inflate
 * overloads create the view tree and pass it to bind. Bind resolves each child in turn under the
 * root and builds the object only when all are present. If one is missing, it throws a
 * NullPointerException naming that child's resource ID. The rlRoot field is the root itself rather
 * than a looked-up child.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null, because only bind calls the private constructor, and only
 * after all lookups succeed.
 */
public final class ActivityMyCpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Nested binding of an included title layout. Its own bind may throw for a missing child before
   * this class's later lookups run.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  /**
   * The same object as rootView, held under a second public name. Bind assigns it from the root
   * directly.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityMyCpBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHead, @NonNull CommonTitleBinding layoutTitle,
      @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svBg,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHead = clHead;
    this.layoutTitle = layoutTitle;
    this.rlRoot = rlRoot;
    this.svBg = svBg;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout parameters apply without
    // adding the view twice. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_my_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null result skips the rest of this block and lands at the throw. Because each id
    // assignment comes before its lookup, the ID of that failed lookup is what gets reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar != null) {
        id = R.id.clHead;
        ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHead);
        if (clHead != null) {
          id = R.id.layoutTitle;
          View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
          if (layoutTitle != null) {
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);
            // No lookup and no id update: this step can't fail. A root of another type fails with
            // a ClassCastException, not the missing-view exception.
            RelativeLayout rlRoot = (RelativeLayout) rootView;
            id = R.id.sv_bg;
            SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_bg);
            if (svBg != null) {
              id = R.id.tabLayout;
              CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
              if (tabLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                  id = R.id.toolbarLayout;
                  CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
                  if (toolbarLayout != null) {
                    id = R.id.viewPager;
                    RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                    if (viewPager != null) {
                      // The root is cast once more here. The constructor's rootView and rlRoot
                      // receive the same instance.
                      return new ActivityMyCpBinding((RelativeLayout) rootView, appBar, clHead,
                          binding_layoutTitle, rlRoot, svBg, tabLayout, toolbar, toolbarLayout,
                          viewPager);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if appBar, clHead, layoutTitle, sv_bg and tabLayout are found but toolbar is not,
    // id is R.id.toolbar. The exception names a resource ending in id/toolbar, and toolbarLayout
    // and viewPager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
