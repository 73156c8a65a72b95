/*
 * Holds typed references to the views of the invitation screen's layout, each looked up once so
 * callers avoid repeated id searches. Either inflate overload inflates
 * R.layout.activity_kd_invitation and hands the new root to bind. bind finds each required child
 * by id in a fixed order, casts it to its declared widget type and passes them all to the private
 * constructor. The include_base_toolbar child is wrapped in its own IncludeBaseToolbarBinding
 * rather than stored as a raw view. If any lookup returns null, bind stops there and throws, so a
 * returned binding always has every field set.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.center.CenterRadioButton;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding describes only
 * the view tree it was built from; if that tree is replaced, call bind again for a new binding.
 */
public final class ActivityKdInvitationBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind stores the lookup result without a cast; a caller that
     * needs a subtype must cast it itself.
     */
    @NonNull
    public final View bgContent;
    /**
     * bind looks this up with the id constant from org.litepal.R rather than the app's own R
     * class, so it is found only if that constant equals the id used in activity_kd_invitation.
     */
    @NonNull
    public final View bottom;
    @NonNull
    public final ConstraintLayout clHead;
    /**
     * This is a nested binding over the included toolbar layout, not a view; reach the toolbar's
     * children through this object rather than through this class.
     */
    @NonNull
    public final IncludeBaseToolbarBinding includeBaseToolbar;
    /**
     * bind takes this id from io.rong.imkit.R, the same cross-package lookup used for bottom.
     */
    @NonNull
    public final LinearLayout llContent;
    /**
     * This is the first of three CenterRadioButton fields (rbFriend, rbLink, rbQrCode); bind
     * requires all three, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final CenterRadioButton rbFriend;
    @NonNull
    public final CenterRadioButton rbLink;
    @NonNull
    public final CenterRadioButton rbQrCode;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup rgType;
    /**
     * Private so the root is reached only through getRoot; it is the same object bind received,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The six SimpleDraweeView fields from here through svQrCode are Fresco image views, and each
     * must exist in the layout for bind to succeed.
     */
    @NonNull
    public final SimpleDraweeView sv1Bg;
    @NonNull
    public final SimpleDraweeView sv1Bg1;
    @NonNull
    public final SimpleDraweeView sv1Bg2;
    @NonNull
    public final SimpleDraweeView svContent;
    @NonNull
    public final SimpleDraweeView svInvitationBg;
    @NonNull
    public final SimpleDraweeView svQrCode;
    /**
     * The text fields mix CenterTextView, BoldTextView and AppCompatTextView, and bind casts each
     * id to exactly the type declared here. Changing a widget class in the layout without changing
     * its field type makes bind fail with ClassCastException.
     */
    @NonNull
    public final CenterTextView tvAllIncome;
    @NonNull
    public final BoldTextView tvAllIncomeTitle;
    @NonNull
    public final CenterTextView tvAllMonth;
    @NonNull
    public final BoldTextView tvAllMonthTitle;
    @NonNull
    public final CenterTextView tvCopy;
    @NonNull
    public final CenterTextView tvDownCopy;
    @NonNull
    public final AppCompatTextView tvInvitation;
    @NonNull
    public final AppCompatTextView tvInvitationCode;
    @NonNull
    public final AppCompatTextView tvInvitationPage;
    @NonNull
    public final AppCompatTextView tvInvitationTitle;
    @NonNull
    public final BoldTextView tvInvitationTitle1;
    @NonNull
    public final AppCompatTextView tvInvitationTitle2;
    @NonNull
    public final AppCompatTextView tvShareMsg;
    @NonNull
    public final AppCompatTextView tvShowPolicy;

    /**
     * Private so instances come only from bind, which has already null-checked every argument.
     * Parameters are matched by position to the argument list at the end of bind. Several
     * parameters share a type, such as the six SimpleDraweeViews, so swapping two would compile
     * but store the wrong views.
     */
    private ActivityKdInvitationBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull View view2, @NonNull ConstraintLayout constraintLayout, @NonNull IncludeBaseToolbarBinding includeBaseToolbarBinding, @NonNull LinearLayout linearLayout, @NonNull CenterRadioButton centerRadioButton, @NonNull CenterRadioButton centerRadioButton2, @NonNull CenterRadioButton centerRadioButton3, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RadioGroup radioGroup, @NonNull NestedScrollView nestedScrollView, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull SimpleDraweeView simpleDraweeView3, @NonNull SimpleDraweeView simpleDraweeView4, @NonNull SimpleDraweeView simpleDraweeView5, @NonNull SimpleDraweeView simpleDraweeView6, @NonNull CenterTextView centerTextView, @NonNull BoldTextView boldTextView, @NonNull CenterTextView centerTextView2, @NonNull BoldTextView boldTextView2, @NonNull CenterTextView centerTextView3, @NonNull CenterTextView centerTextView4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull BoldTextView boldTextView3, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7) {
        this.rootView = relativeLayout;
        this.bgContent = view;
        this.bottom = view2;
        this.clHead = constraintLayout;
        this.includeBaseToolbar = includeBaseToolbarBinding;
        this.llContent = linearLayout;
        this.rbFriend = centerRadioButton;
        this.rbLink = centerRadioButton2;
        this.rbQrCode = centerRadioButton3;
        this.refreshLayout = smartRefreshLayout;
        this.rgType = radioGroup;
        this.scrollView = nestedScrollView;
        this.sv1Bg = simpleDraweeView;
        this.sv1Bg1 = simpleDraweeView2;
        this.sv1Bg2 = simpleDraweeView3;
        this.svContent = simpleDraweeView4;
        this.svInvitationBg = simpleDraweeView5;
        this.svQrCode = simpleDraweeView6;
        this.tvAllIncome = centerTextView;
        this.tvAllIncomeTitle = boldTextView;
        this.tvAllMonth = centerTextView2;
        this.tvAllMonthTitle = boldTextView2;
        this.tvCopy = centerTextView3;
        this.tvDownCopy = centerTextView4;
        this.tvInvitation = appCompatTextView;
        this.tvInvitationCode = appCompatTextView2;
        this.tvInvitationPage = appCompatTextView3;
        this.tvInvitationTitle = appCompatTextView4;
        this.tvInvitationTitle1 = boldTextView3;
        this.tvInvitationTitle2 = appCompatTextView5;
        this.tvShareMsg = appCompatTextView6;
        this.tvShowPolicy = appCompatTextView7;
    }

    @NonNull
    public static ActivityKdInvitationBinding bind(@NonNull View view) {
        // i always holds the id of the view about to be looked up, so when a lookup fails the
        // throw at the end can report which id was missing. It is reassigned before each lookup,
        // never after.
        int i = R.id.bg_content;
        // findChildViewById searches beneath view for a child with this id and returns null when
        // none matches; bg_content is kept as a plain View with no cast.
        View bgContentView = ViewBindings.findChildViewById(view, R.id.bg_content);
        if (bgContentView != null) {
            // Here and at ll_content the id comes from another package's R class. The same
            // bookkeeping of i applies, so a miss still reports whatever name getResourceName
            // finds for that int.
            i = org.litepal.R.id.bottom;
            View bottomView = ViewBindings.findChildViewById(view, org.litepal.R.id.bottom);
            if (bottomView != null) {
                i = R.id.cl_head;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_head);
                if (constraintLayout != null) {
                    i = R.id.include_base_toolbar;
                    // The include root is looked up as a plain View first, so the null check
                    // happens here, before IncludeBaseToolbarBinding.bind runs on it.
                    View includeView = ViewBindings.findChildViewById(view, R.id.include_base_toolbar);
                    if (includeView != null) {
                        // This nested bind runs before the remaining lookups. Anything it throws
                        // is not caught here and leaves this method unchanged, with i still set to
                        // include_base_toolbar.
                        IncludeBaseToolbarBinding bind = IncludeBaseToolbarBinding.bind(includeView);
                        i = io.rong.imkit.R.id.ll_content;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.ll_content);
                        if (linearLayout != null) {
                            i = R.id.rb_friend;
                            // Each cast below runs before its null check. A null result casts
                            // without error and then fails the check. A view of the wrong class
                            // throws ClassCastException at once, instead of the missing-view
                            // NullPointerException.
                            CenterRadioButton centerRadioButton = (CenterRadioButton) ViewBindings.findChildViewById(view, R.id.rb_friend);
                            if (centerRadioButton != null) {
                                i = R.id.rb_link;
                                CenterRadioButton centerRadioButton2 = (CenterRadioButton) ViewBindings.findChildViewById(view, R.id.rb_link);
                                if (centerRadioButton2 != null) {
                                    i = R.id.rb_qr_code;
                                    CenterRadioButton centerRadioButton3 = (CenterRadioButton) ViewBindings.findChildViewById(view, R.id.rb_qr_code);
                                    if (centerRadioButton3 != null) {
                                        i = R.id.refresh_layout;
                                        // The refresh layout, radio group and scroll view follow
                                        // the same pattern: set i, look up, cast, then descend
                                        // only if the result is non-null.
                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                        if (smartRefreshLayout != null) {
                                            i = R.id.rg_type;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_type);
                                            if (radioGroup != null) {
                                                i = R.id.scroll_view;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                if (nestedScrollView != null) {
                                                    i = R.id.sv_1_bg;
                                                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_1_bg);
                                                    if (simpleDraweeView != null) {
                                                        i = R.id.sv_1_bg1;
                                                        SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_1_bg1);
                                                        if (simpleDraweeView2 != null) {
                                                            i = R.id.sv_1_bg2;
                                                            SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_1_bg2);
                                                            if (simpleDraweeView3 != null) {
                                                                i = R.id.sv_content;
                                                                SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_content);
                                                                if (simpleDraweeView4 != null) {
                                                                    i = R.id.sv_invitation_bg;
                                                                    SimpleDraweeView simpleDraweeView5 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_invitation_bg);
                                                                    if (simpleDraweeView5 != null) {
                                                                        i = R.id.sv_qr_code;
                                                                        SimpleDraweeView simpleDraweeView6 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_qr_code);
                                                                        if (simpleDraweeView6 != null) {
                                                                            // The text views are checked in the same order as
                                                                            // the fields. For example, if tv_all_income_title is
                                                                            // absent, i was just set to
                                                                            // R.id.tv_all_income_title, every deeper block is
                                                                            // skipped and the throw names that id.
                                                                            i = R.id.tv_all_income;
                                                                            CenterTextView centerTextView = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_all_income);
                                                                            if (centerTextView != null) {
                                                                                i = R.id.tv_all_income_title;
                                                                                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_all_income_title);
                                                                                if (boldTextView != null) {
                                                                                    i = R.id.tv_all_month;
                                                                                    CenterTextView centerTextView2 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_all_month);
                                                                                    if (centerTextView2 != null) {
                                                                                        i = R.id.tv_all_month_title;
                                                                                        BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_all_month_title);
                                                                                        if (boldTextView2 != null) {
                                                                                            i = R.id.tv_copy;
                                                                                            CenterTextView centerTextView3 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
                                                                                            if (centerTextView3 != null) {
                                                                                                i = R.id.tv_down_copy;
                                                                                                CenterTextView centerTextView4 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_down_copy);
                                                                                                if (centerTextView4 != null) {
                                                                                                    i = R.id.tv_invitation;
                                                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation);
                                                                                                    if (appCompatTextView != null) {
                                                                                                        i = R.id.tv_invitation_code;
                                                                                                        // The invitation-code text view, like every other
                                                                                                        // lookup, is required; a layout variant without it
                                                                                                        // cannot be bound by this class.
                                                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation_code);
                                                                                                        if (appCompatTextView2 != null) {
                                                                                                            i = R.id.tv_invitation_page;
                                                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation_page);
                                                                                                            if (appCompatTextView3 != null) {
                                                                                                                i = R.id.tv_invitation_title;
                                                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation_title);
                                                                                                                if (appCompatTextView4 != null) {
                                                                                                                    i = R.id.tv_invitation_title1;
                                                                                                                    BoldTextView boldTextView3 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation_title1);
                                                                                                                    if (boldTextView3 != null) {
                                                                                                                        i = R.id.tv_invitation_title2;
                                                                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_invitation_title2);
                                                                                                                        if (appCompatTextView5 != null) {
                                                                                                                            i = R.id.tv_share_msg;
                                                                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_share_msg);
                                                                                                                            if (appCompatTextView6 != null) {
                                                                                                                                i = R.id.tv_show_policy;
                                                                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_show_policy);
                                                                                                                                if (appCompatTextView7 != null) {
                                                                                                                                    // This line is reached only when all thirty-one
                                                                                                                                    // child lookups succeeded. The root itself is cast
                                                                                                                                    // to RelativeLayout only at this last step, so a
                                                                                                                                    // layout whose root is another class fails here with
                                                                                                                                    // ClassCastException.
                                                                                                                                    return new ActivityKdInvitationBinding((RelativeLayout) view, bgContentView, bottomView, constraintLayout, bind, linearLayout, centerRadioButton, centerRadioButton2, centerRadioButton3, smartRefreshLayout, radioGroup, nestedScrollView, simpleDraweeView, simpleDraweeView2, simpleDraweeView3, simpleDraweeView4, simpleDraweeView5, simpleDraweeView6, centerTextView, boldTextView, centerTextView2, boldTextView2, centerTextView3, centerTextView4, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, boldTextView3, appCompatTextView5, appCompatTextView6, appCompatTextView7);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line. The NullPointerException carries the
        // resource name of i, for example the name of R.id.rb_link if only that button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityKdInvitationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityKdInvitationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so LayoutInflater returns the layout's own root rather
        // than the parent, while viewGroup, when given, still supplies layout params for that
        // root.
        View inflate = layoutInflater.inflate(R.layout.activity_kd_invitation, viewGroup, false);
        // When z is true the root is added to viewGroup by hand, so viewGroup must be non-null in
        // that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing view throws after the root has
        // already been added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that bind received, typed as RelativeLayout, which the covariant
        // override of ViewBinding.getRoot allows.
        return this.rootView;
    }
}
