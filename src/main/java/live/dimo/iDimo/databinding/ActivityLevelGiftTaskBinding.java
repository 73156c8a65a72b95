/*
 * Gives typed access to the views of activity_level_gift_task: a collapsing app bar header, two
 * RecyclerViews, a month title and an RtlViewPager, plus the shared base toolbar include. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up seven children in
 * a fixed order, wraps the include in IncludeBaseToolbarBinding and builds the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLevelGiftTaskBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clHead;
    @NonNull
    public final IncludeBaseToolbarBinding includeBaseToolbar;
    /**
     * rcyViewGet and rcyViewUpgrade are both RecyclerView, so their constructor parameters could
     * be swapped without a compile error; bind passes them in the order get, then upgrade.
     */
    @NonNull
    public final RecyclerView rcyViewGet;
    @NonNull
    public final RecyclerView rcyViewUpgrade;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Typed as plain TextView, so any TextView subclass used in the layout passes the cast in
     * bind.
     */
    @NonNull
    public final TextView tvMonthTitle;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Private, so only bind constructs instances, after it has null-checked every argument.
     */
    private ActivityLevelGiftTaskBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout, @NonNull IncludeBaseToolbarBinding includeBaseToolbarBinding, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView textView, @NonNull RtlViewPager rtlViewPager) {
        this.rootView = relativeLayout;
        this.appBar = appBarLayout;
        this.clHead = constraintLayout;
        this.includeBaseToolbar = includeBaseToolbarBinding;
        this.rcyViewGet = recyclerView;
        this.rcyViewUpgrade = recyclerView2;
        this.toolbarLayout = collapsingToolbarLayout;
        this.tvMonthTitle = textView;
        this.viewPager = rtlViewPager;
    }

    @NonNull
    public static ActivityLevelGiftTaskBinding bind(@NonNull View view) {
        // i always holds the id being searched for; for example, if rcy_view_upgrade is absent, i
        // is R.id.rcy_view_upgrade when control reaches the throw.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.cl_head;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_head);
            if (constraintLayout != null) {
                i = R.id.include_base_toolbar;
                View includeView = ViewBindings.findChildViewById(view, R.id.include_base_toolbar);
                if (includeView != null) {
                    // The include is wrapped here, before the RecyclerViews are searched, and any
                    // exception from this nested bind escapes unchanged.
                    IncludeBaseToolbarBinding bind = IncludeBaseToolbarBinding.bind(includeView);
                    i = R.id.rcy_view_get;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcy_view_get);
                    if (recyclerView != null) {
                        i = R.id.rcy_view_upgrade;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcy_view_upgrade);
                        if (recyclerView2 != null) {
                            i = R.id.toolbar_layout;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                            if (collapsingToolbarLayout != null) {
                                i = R.id.tv_month_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_month_title);
                                if (textView != null) {
                                    i = R.id.view_pager;
                                    RtlViewPager rtlViewPager = (RtlViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                                    if (rtlViewPager != null) {
                                        // The root is cast to RelativeLayout only after all seven
                                        // lookups succeed, so a root of another type throws
                                        // ClassCastException here.
                                        return new ActivityLevelGiftTaskBinding((RelativeLayout) view, appBarLayout, constraintLayout, bind, recyclerView, recyclerView2, collapsingToolbarLayout, textView, rtlViewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed null checks end here, reporting the resource name of the last id assigned to
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityLevelGiftTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLevelGiftTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the layout's own root is returned. When z is true it is added
        // to viewGroup by hand afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_level_gift_task, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind received.
        return this.rootView;
    }
}
