/*
 * Binds the rank-list screen layout to typed view references. inflate builds the view tree from
 * activity_rank_list_king and passes its root to bind, which looks up each required child by id,
 * wraps the two included layouts in their own bindings, and builds one immutable holder. bind can
 * also be called on a tree that was inflated elsewhere. Callers then read the public final fields
 * and getRoot; no lookup happens after construction, so every reference stays tied to the one tree
 * given to bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per named view of the layout. All of them are set in the private
 * constructor, so each instance comes from bind and has no null field.
 */
public final class ActivityRankListKingBinding implements ViewBinding {
    /**
     * The root of the tree given to bind. It is private and reached through getRoot, which returns
     * it typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final ImageView icBack;

    /**
     * The included user-info section is stored as its own binding object rather than as a raw
     * view, so its children are reached through that binding's fields.
     */
    @NonNull
    public final ItemUserInfoSelBinding includeItemSel;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * Like includeItemSel, the included float-ball layout is exposed through its own binding.
     */
    @NonNull
    public final IncludeFloatViewBallBinding layoutBall;

    @NonNull
    public final LinearLayout llMyInfo;

    @NonNull
    public final RecyclerView rcyViewTop;

    @NonNull
    public final RadioGroup rgTime;

    /**
     * Refers to the same object as the root, because bind fills it by casting rootView rather than
     * by a child lookup.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SimpleDraweeView svTopListBg;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final RelativeLayout titleHead;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final RadioButton tvAll;

    @NonNull
    public final RadioButton tvMonth;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded; the
     * arguments are stored as given.
     */
    private ActivityRankListKingBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clHead, @NonNull ImageView icBack,
            @NonNull ItemUserInfoSelBinding includeItemSel, @NonNull ImageView ivQuestion,
            @NonNull ImageView ivTopBg, @NonNull IncludeFloatViewBallBinding layoutBall,
            @NonNull LinearLayout llMyInfo, @NonNull RecyclerView rcyViewTop, @NonNull RadioGroup rgTime,
            @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svTopListBg,
            @NonNull CustomSlidingTabLayout tabLayout, @NonNull RelativeLayout titleHead, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RadioButton tvAll,
            @NonNull RadioButton tvMonth, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clDate = clDate;
        this.clHead = clHead;
        this.icBack = icBack;
        this.includeItemSel = includeItemSel;
        this.ivQuestion = ivQuestion;
        this.ivTopBg = ivTopBg;
        this.layoutBall = layoutBall;
        this.llMyInfo = llMyInfo;
        this.rcyViewTop = rcyViewTop;
        this.rgTime = rgTime;
        this.rlRoot = rlRoot;
        this.svTopListBg = svTopListBg;
        this.tabLayout = tabLayout;
        this.titleHead = titleHead;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvAll = tvAll;
        this.tvMonth = tvMonth;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankListKingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankListKingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off here and the view is added by hand afterwards, so bind receives
        // the inflated layout root; inflating with attachment on would return the parent instead.
        // The parent, when given, still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_rank_list_king, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankListKingBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path after it can read the last id tried.
        int id;
        missingId: {
            // findChildViewById searches below rootView, not rootView itself. That is why rlRoot
            // further down is taken by a cast instead of a lookup.
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.clDate;
            ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDate == null) {
                break missingId;
            }

            id = R.id.clHead;
            ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.includeItemSel;
            View includeItemSel = ViewBindings.findChildViewById(rootView, id);
            if (includeItemSel == null) {
                break missingId;
            }
            // Runs only after the null check, so the included binding never receives a null view.
            ItemUserInfoSelBinding binding_includeItemSel = ItemUserInfoSelBinding.bind(includeItemSel);

            id = R.id.ivQuestion;
            ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.layoutBall;
            View layoutBall = ViewBindings.findChildViewById(rootView, id);
            if (layoutBall == null) {
                break missingId;
            }
            IncludeFloatViewBallBinding binding_layoutBall = IncludeFloatViewBallBinding.bind(layoutBall);

            id = R.id.llMyInfo;
            LinearLayout llMyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMyInfo == null) {
                break missingId;
            }

            id = R.id.rcyViewTop;
            RecyclerView rcyViewTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyViewTop == null) {
                break missingId;
            }

            id = R.id.rgTime;
            RadioGroup rgTime = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgTime == null) {
                break missingId;
            }

            // No null check is needed, since this is rootView itself; id is left unchanged, so a
            // later failure still reports its own id.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.svTopListBg;
            SimpleDraweeView svTopListBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (svTopListBg == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleHead;
            RelativeLayout titleHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleHead == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tvAll;
            RadioButton tvAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            RadioButton tvMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Fields are set only here, after every required view is found, so a partly filled
            // holder is never returned.
            return new ActivityRankListKingBinding((RelativeLayout) rootView, appBar, clDate, clHead, icBack,
                    binding_includeItemSel, ivQuestion, ivTopBg, binding_layoutBall, llMyInfo, rcyViewTop, rgTime,
                    rlRoot, svTopListBg, tabLayout, titleHead, toolbar, toolbarLayout, tvAll, tvMonth, viewPager);
        }
        // Reached only through a break; getResourceName turns the failed id into its full resource
        // name. For example, if clHead is absent, the appBar and clDate lookups succeed, id is
        // R.id.clHead at the break, and the message ends with that id's name. Views after clHead
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
