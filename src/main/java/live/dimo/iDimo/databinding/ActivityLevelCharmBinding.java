/*
 * Gives typed access to the views of activity_level_charm: a collapsing app bar with a header, a
 * logo image and an RtlViewPager, plus the shared base toolbar include. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up six children in a fixed order and
 * wraps the include in IncludeBaseToolbarBinding. It calls the private constructor only when every
 * lookup succeeded, and otherwise throws with the first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLevelCharmBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clHead;
    @NonNull
    public final IncludeBaseToolbarBinding includeBaseToolbar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView svLogo;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Private, so only bind constructs instances, after it has null-checked every argument;
     * arguments are matched by position.
     */
    private ActivityLevelCharmBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout, @NonNull IncludeBaseToolbarBinding includeBaseToolbarBinding, @NonNull SimpleDraweeView simpleDraweeView, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RtlViewPager rtlViewPager) {
        this.rootView = relativeLayout;
        this.appBar = appBarLayout;
        this.clHead = constraintLayout;
        this.includeBaseToolbar = includeBaseToolbarBinding;
        this.svLogo = simpleDraweeView;
        this.toolbarLayout = collapsingToolbarLayout;
        this.viewPager = rtlViewPager;
    }

    @NonNull
    public static ActivityLevelCharmBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so the throw below names the first id not
        // found. For example, with no sv_logo in the layout, i ends as R.id.sv_logo.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.cl_head;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_head);
            if (constraintLayout != null) {
                i = R.id.include_base_toolbar;
                View includeView = ViewBindings.findChildViewById(view, R.id.include_base_toolbar);
                if (includeView != null) {
                    // The nested bind runs before sv_logo is searched, and anything it throws
                    // leaves this method unchanged.
                    IncludeBaseToolbarBinding bind = IncludeBaseToolbarBinding.bind(includeView);
                    i = R.id.sv_logo;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_logo);
                    if (simpleDraweeView != null) {
                        i = R.id.toolbar_layout;
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                        if (collapsingToolbarLayout != null) {
                            i = R.id.view_pager;
                            RtlViewPager rtlViewPager = (RtlViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (rtlViewPager != null) {
                                // The root is cast to RelativeLayout only now, so a root of
                                // another class fails here with ClassCastException.
                                return new ActivityLevelCharmBinding((RelativeLayout) view, appBarLayout, constraintLayout, bind, simpleDraweeView, collapsingToolbarLayout, rtlViewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityLevelCharmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLevelCharmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the layout's own root is returned. When z is true it is added
        // to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_level_charm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
