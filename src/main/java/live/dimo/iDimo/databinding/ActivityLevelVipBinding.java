/*
 * Gives typed, final access to the views of the activity_level_vip layout. inflate creates the
 * tree and always finishes by calling bind on its root. bind resolves eleven required children by
 * id in a fixed order, and it turns the included toolbar into a nested IncludeBaseToolbarBinding
 * before the remaining lookups go on. The first absent view aborts with a NullPointerException
 * carrying that view's resource name; otherwise the private constructor stores every reference
 * unchanged.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLevelVipBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot() and typed as the RelativeLayout that bind casts
   * it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Holds the included toolbar's own binding rather than a view, so the toolbar's children are
   * reached one level deeper.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includeBaseToolbar;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ProgressBar progressLevel;

  @NonNull
  public final RecyclerView rcyViewLevelPower;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvMyTitle1;

  @NonNull
  public final TextView tvMyTitle2;

  @NonNull
  public final AppCompatTextView tvMyVipValue;

  @NonNull
  public final BoldTextView tvTitle1;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Only bind calls this constructor, after confirming that every argument was found, which is why
   * all fields can be non-null and final.
   */
  private ActivityLevelVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull IncludeBaseToolbarBinding includeBaseToolbar,
      @NonNull ImageView ivLight, @NonNull ProgressBar progressLevel,
      @NonNull RecyclerView rcyViewLevelPower, @NonNull CustomSlidingTabLayout tabLayout,
      @NonNull AppCompatTextView tvMyTitle1, @NonNull TextView tvMyTitle2,
      @NonNull AppCompatTextView tvMyVipValue, @NonNull BoldTextView tvTitle1,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.includeBaseToolbar = includeBaseToolbar;
    this.ivLight = ivLight;
    this.progressLevel = progressLevel;
    this.rcyViewLevelPower = rcyViewLevelPower;
    this.tabLayout = tabLayout;
    this.tvMyTitle1 = tvMyTitle1;
    this.tvMyTitle2 = tvMyTitle2;
    this.tvMyVipValue = tvMyVipValue;
    this.tvTitle1 = tvTitle1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityLevelVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_level_vip, parent, false);
    // Attaching is done by hand, so a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run for attached and detached roots.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelVipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // The include is fetched untyped because only the binding built from it is kept.
      id = R.id.include_base_toolbar;
      View includeBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseToolbar == null) {
        break missingId;
      }
      // Lookups of the included toolbar's children happen inside this call, so a failure there
      // surfaces before iv_light is even searched for.
      IncludeBaseToolbarBinding binding_includeBaseToolbar = IncludeBaseToolbarBinding.bind(includeBaseToolbar);

      id = R.id.iv_light;
      // Each result is cast to the declared widget type; a matching id on a different widget type
      // raises ClassCastException instead of the missing-view error.
      ImageView ivLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.progress_level;
      ProgressBar progressLevel = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLevel == null) {
        break missingId;
      }

      id = R.id.rcyView_level_power;
      RecyclerView rcyViewLevelPower = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewLevelPower == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_title1;
      AppCompatTextView tvMyTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_my_title2;
      TextView tvMyTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_my_vip_value;
      AppCompatTextView tvMyVipValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipValue == null) {
        break missingId;
      }

      // Worked case: if only tv_title1 is missing, the nine lookups before it succeed, the break
      // leaves id at R.id.tv_title1, and the thrown message ends in id/tv_title1.
      id = R.id.tv_title1;
      BoldTextView tvTitle1 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all child lookups, so a root of
      // another type fails last.
      return new ActivityLevelVipBinding((RelativeLayout) rootView, clHead, binding_includeBaseToolbar,
          ivLight, progressLevel, rcyViewLevelPower, tabLayout, tvMyTitle1, tvMyTitle2, tvMyVipValue,
          tvTitle1, viewPager);
    }
    // Only reached through a break; the numeric id is turned into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
