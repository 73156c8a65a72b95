/*
 * Gives typed access to the children of the dialog_rocket_info layout, so callers reach them
 * without repeated lookups. A caller either calls an inflate overload, which inflates the layout
 * and hands the new tree to bind, or calls bind directly on a tree that is already inflated. bind
 * looks up each required child in a fixed order and throws as soon as one is absent, so any
 * instance that exists has all twenty-three public fields set to non-null views. getRoot returns
 * the top ConstraintLayout, which is the view the caller places on screen.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once in the private constructor, so the references stay tied to
 * one inflated tree for the life of the object; if the layout is inflated again, a new binding has
 * to be made.
 */
public final class DialogRocketInfoBinding implements ViewBinding {
    public final CardView cardProgress;
    public final ConstraintLayout clProgress;
    public final GradientSimpleView gvContent;
    public final SimpleDraweeView ivBg;
    public final ImageView ivQuestion;
    public final SimpleDraweeView ivRocketV1;
    public final SimpleDraweeView ivRocketV2;
    public final SimpleDraweeView ivRocketV3;
    public final ImageView ivWind;
    public final LinearLayout llRank;
    public final RecyclerView rcyView;
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final SimpleDraweeView svInnerBg;
    public final ImageView svTitleBg;
    public final TextView tvRocketMsg;
    public final TextView tvRocketV1;
    public final TextView tvRocketV2;
    public final TextView tvRocketV3;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final View vRocket0;
    public final View viewAuxiliary;
    public final RtlViewPager viewPager;
    public final View viewProBg;

    /**
     * Private, so the only ways to get an instance are bind and inflate, and both pass through the
     * null checks in bind.
     */
    private DialogRocketInfoBinding(ConstraintLayout rootView, CardView cardProgress, ConstraintLayout clProgress, GradientSimpleView gvContent, SimpleDraweeView ivBg, ImageView ivQuestion, SimpleDraweeView ivRocketV1, SimpleDraweeView ivRocketV2, SimpleDraweeView ivRocketV3, ImageView ivWind, LinearLayout llRank, RecyclerView rcyView, SimpleDraweeView svInnerBg, ImageView svTitleBg, TextView tvRocketMsg, TextView tvRocketV1, TextView tvRocketV2, TextView tvRocketV3, TextView tvSubTitle, TextView tvTitle, View vRocket0, View viewAuxiliary, RtlViewPager viewPager, View viewProBg) {
        this.rootView = rootView;
        this.cardProgress = cardProgress;
        this.clProgress = clProgress;
        this.gvContent = gvContent;
        this.ivBg = ivBg;
        this.ivQuestion = ivQuestion;
        this.ivRocketV1 = ivRocketV1;
        this.ivRocketV2 = ivRocketV2;
        this.ivRocketV3 = ivRocketV3;
        this.ivWind = ivWind;
        this.llRank = llRank;
        this.rcyView = rcyView;
        this.svInnerBg = svInnerBg;
        this.svTitleBg = svTitleBg;
        this.tvRocketMsg = tvRocketMsg;
        this.tvRocketV1 = tvRocketV1;
        this.tvRocketV2 = tvRocketV2;
        this.tvRocketV3 = tvRocketV3;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vRocket0 = vRocket0;
        this.viewAuxiliary = viewAuxiliary;
        this.viewPager = viewPager;
        this.viewProBg = viewProBg;
    }

    /**
     * Each lookup searches the descendants of view for a resource id; the checks are nested so
     * that the first null stops the chain and falls through to the throw at the end. The order of
     * the lookups decides which id is reported when several children are absent, because only the
     * first failing one is named.
     */
    public static DialogRocketInfoBinding bind(View view) {
        // i is overwritten with the id about to be looked up before every lookup, so on failure it
        // holds exactly the id that returned null. For example, if card_progress and cl_progress
        // are found but gv_content is not, i equals R.id.gv_content and the exception message ends
        // with that resource's name.
        int i = R.id.card_progress;
        CardView cardProgress = (CardView) ViewBindings.findChildViewById(view, R.id.card_progress);
        if (cardProgress != null) {
            i = R.id.cl_progress;
            ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_progress);
            if (clProgress != null) {
                i = R.id.gv_content;
                GradientSimpleView gvContent = (GradientSimpleView) ViewBindings.findChildViewById(view, R.id.gv_content);
                if (gvContent != null) {
                    i = R.id.iv_bg;
                    SimpleDraweeView ivBg = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.iv_bg);
                    if (ivBg != null) {
                        i = R.id.iv_question;
                        ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_question);
                        if (ivQuestion != null) {
                            i = R.id.iv_rocket_v1;
                            SimpleDraweeView ivRocketV1 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.iv_rocket_v1);
                            if (ivRocketV1 != null) {
                                i = R.id.iv_rocket_v2;
                                SimpleDraweeView ivRocketV2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.iv_rocket_v2);
                                if (ivRocketV2 != null) {
                                    i = R.id.iv_rocket_v3;
                                    SimpleDraweeView ivRocketV3 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.iv_rocket_v3);
                                    if (ivRocketV3 != null) {
                                        i = R.id.iv_wind;
                                        ImageView ivWind = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_wind);
                                        if (ivWind != null) {
                                            i = R.id.ll_rank;
                                            LinearLayout llRank = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rank);
                                            if (llRank != null) {
                                                i = R.id.rcyView;
                                                RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcyView);
                                                if (rcyView != null) {
                                                    i = R.id.sv_inner_bg;
                                                    SimpleDraweeView svInnerBg = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_inner_bg);
                                                    if (svInnerBg != null) {
                                                        i = R.id.sv_title_bg;
                                                        ImageView svTitleBg = (ImageView) ViewBindings.findChildViewById(view, R.id.sv_title_bg);
                                                        if (svTitleBg != null) {
                                                            i = R.id.tv_rocket_msg;
                                                            TextView tvRocketMsg = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rocket_msg);
                                                            if (tvRocketMsg != null) {
                                                                i = R.id.tv_rocket_v1;
                                                                TextView tvRocketV1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rocket_v1);
                                                                if (tvRocketV1 != null) {
                                                                    i = R.id.tv_rocket_v2;
                                                                    TextView tvRocketV2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rocket_v2);
                                                                    if (tvRocketV2 != null) {
                                                                        i = R.id.tv_rocket_v3;
                                                                        TextView tvRocketV3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rocket_v3);
                                                                        if (tvRocketV3 != null) {
                                                                            i = R.id.tv_sub_title;
                                                                            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                                                            if (tvSubTitle != null) {
                                                                                // This id is read from io.rong.imkit.R instead of
                                                                                // the app's own R, so the title TextView in the
                                                                                // layout must carry that id value for the lookup to
                                                                                // succeed.
                                                                                i = io.rong.imkit.R.id.tv_title;
                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.tv_title);
                                                                                if (tvTitle != null) {
                                                                                    i = R.id.v_rocket_0;
                                                                                    View vRocket0 = ViewBindings.findChildViewById(view, R.id.v_rocket_0);
                                                                                    if (vRocket0 != null) {
                                                                                        // Looked up by a literal resource id instead of an R
                                                                                        // field; the lookup and the error path behave like
                                                                                        // the others, and getResourceName must be able to
                                                                                        // resolve this value for the message to be built.
                                                                                        i = 2131298003;
                                                                                        View viewAuxiliary = ViewBindings.findChildViewById(view, 2131298003);
                                                                                        if (viewAuxiliary != null) {
                                                                                            i = 2131298000;
                                                                                            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(view, 2131298000);
                                                                                            if (viewPager != null) {
                                                                                                i = 2131298024;
                                                                                                View viewProBg = ViewBindings.findChildViewById(view, 2131298024);
                                                                                                if (viewProBg != null) {
                                                                                                    // The root itself is cast to ConstraintLayout here,
                                                                                                    // so a tree whose root has another type fails with
                                                                                                    // ClassCastException even when every child was
                                                                                                    // found.
                                                                                                    return new DialogRocketInfoBinding((ConstraintLayout) view, cardProgress, clProgress, gvContent, ivBg, ivQuestion, ivRocketV1, ivRocketV2, ivRocketV3, ivWind, llRank, rcyView, svInnerBg, svTitleBg, tvRocketMsg, tvRocketV1, tvRocketV2, tvRocketV3, tvSubTitle, tvTitle, vRocket0, viewAuxiliary, viewPager, viewProBg);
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
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message. A NullPointerException is thrown instead of returning
        // null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root captured in bind, not a fresh lookup.
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root's XML layout params are not resolved against any
     * parent and the caller must add getRoot to a container itself.
     */
    public static DialogRocketInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogRocketInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added by hand afterwards;
        // passing viewGroup still lets the inflater build layout params for it. If attachToParent
        // is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_rocket_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view has been added, so when a child is absent the exception is
        // thrown while the inflated tree is already attached to viewGroup.
        return bind(inflate);
    }
}
