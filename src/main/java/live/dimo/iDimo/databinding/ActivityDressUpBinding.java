/*
 * Binds the dress-up screen's layout: an app bar with a collapsing toolbar and header, a tab
 * strip, and a right-to-left-aware view pager. inflate creates the tree and passes it to bind.
 * bind resolves each required child by id and either returns a filled instance or throws, naming
 * the first id it could not find. Callers then use the public fields and getRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor. The view references stay fixed for
 * the life of the instance.
 */
public final class ActivityDressUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * This is a binding for the included toolbar layout, produced by IncludeBaseToolbarBinding.bind
   * on the view found under include_base_toolbar.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includeBaseToolbar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final AppCompatTextView tvCreditsValue;

  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Only bind calls this. It passes views it has already checked for null, in the same order as
   * the fields.
   */
  private ActivityDressUpBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHead, @NonNull IncludeBaseToolbarBinding includeBaseToolbar,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTopBg, @NonNull LinearLayout llChange,
      @NonNull TabLayout tabLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvArrow, @NonNull AppCompatTextView tvCreditsValue,
      @NonNull AppCompatTextView tvExpire, @NonNull AppCompatTextView tvTitle,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHead = clHead;
    this.includeBaseToolbar = includeBaseToolbar;
    this.ivRecord = ivRecord;
    this.ivTopBg = ivTopBg;
    this.llChange = llChange;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvArrow = tvArrow;
    this.tvCreditsValue = tvCreditsValue;
    this.tvExpire = tvExpire;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the returned root still has to be added
   * somewhere by the caller.
   */
  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets layout params come from the parent. The
    // explicit addView then attaches only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen required children among rootView's descendants. The first null ends the
   * search.
   */
  @NonNull
  public static ActivityDressUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out lands on the throw below, with id holding the lookup that failed. For example,
    // a missing tab_layout stops the search there, and later ids such as view_pager are never
    // checked.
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

      id = R.id.include_base_toolbar;
      // Kept as a plain View because its content is wrapped by the nested binding built just
      // below.
      View includeBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseToolbar == null) {
        break missingId;
      }
      IncludeBaseToolbarBinding binding_includeBaseToolbar
          = IncludeBaseToolbarBinding.bind(includeBaseToolbar);

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout
          = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      AppCompatTextView tvArrow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_credits_value;
      AppCompatTextView tvCreditsValue
          = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsValue == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      AppCompatTextView tvExpire = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. So a missing child is always reported
      // first, and a root that is not a RelativeLayout then fails here with ClassCastException.
      return new ActivityDressUpBinding((RelativeLayout) rootView, appBar, clHead,
          binding_includeBaseToolbar, ivRecord, ivTopBg, llChange, tabLayout, toolbarLayout,
          tvArrow, tvCreditsValue, tvExpire, tvTitle, viewPager);
    }
    // Converts the failed numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
