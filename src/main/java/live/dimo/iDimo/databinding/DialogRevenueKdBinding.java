/*
 * Binds the dialog_revenue_kd layout to typed fields for fourteen child views. These are gradient
 * backgrounds for a game and a gift section, a gradient confirm layout, close, games, gift-icon
 * and top-type images, a top background image and top content, paired value and exp text views for
 * game and gift, and a title. The inflate overloads create the view from the layout and hand it to
 * bind. bind resolves the IDs in the same order as the constructor's parameters and throws on the
 * first one missing. getRoot returns the ConstraintLayout root, and the fields keep the children
 * for the binding's lifetime.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;
import live.dimo.iDimo.widget.gradient.GradientLinearLayout;
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and assigned once, so each binding refers to one view tree for its whole
 * life.
 */
public final class DialogRevenueKdBinding implements ViewBinding {
    @NonNull
    public final GradientSimpleView glBgGame;
    @NonNull
    public final GradientSimpleView glBgGift;
    @NonNull
    public final GradientLinearLayout glConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivGames;
    @NonNull
    public final ImageView ivGiftIcon;
    @NonNull
    public final ImageView ivTopType;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as a plain ImageView. bind casts the sv_top_bg view to ImageView, so the layout must
     * place an ImageView or subclass under that ID.
     */
    @NonNull
    public final ImageView svTopBg;
    /**
     * Typed as GradientSimpleView. A view of another type under sv_top_content makes the cast in
     * bind throw ClassCastException.
     */
    @NonNull
    public final GradientSimpleView svTopContent;
    @NonNull
    public final CenterTextView tvGameValue;
    @NonNull
    public final CenterTextView tvGameValueExp;
    @NonNull
    public final CenterTextView tvGiftValue;
    @NonNull
    public final CenterTextView tvGiftValueExp;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are assigned purely by position. The five ImageViews go close, games, gift icon,
     * top type, top background, and the four CenterTextViews go game value, game exp, gift value,
     * gift exp. Because the types match, reordering arguments in bind would compile and silently
     * bind the wrong views.
     */
    private DialogRevenueKdBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GradientSimpleView gradientSimpleView, @NonNull GradientSimpleView gradientSimpleView2, @NonNull GradientLinearLayout gradientLinearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull GradientSimpleView gradientSimpleView3, @NonNull CenterTextView centerTextView, @NonNull CenterTextView centerTextView2, @NonNull CenterTextView centerTextView3, @NonNull CenterTextView centerTextView4, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.glBgGame = gradientSimpleView;
        this.glBgGift = gradientSimpleView2;
        this.glConfirm = gradientLinearLayout;
        this.ivClose = imageView;
        this.ivGames = imageView2;
        this.ivGiftIcon = imageView3;
        this.ivTopType = imageView4;
        this.svTopBg = imageView5;
        this.svTopContent = gradientSimpleView3;
        this.tvGameValue = centerTextView;
        this.tvGameValueExp = centerTextView2;
        this.tvGiftValue = centerTextView3;
        this.tvGiftValueExp = centerTextView4;
        this.tvTitle = textView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRevenueKdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the returned root has no parent and no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRevenueKdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater receives the parent only to build the root's layout params; false stops it
        // from attaching, and the attach is done by the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.dialog_revenue_kd, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, since addView is called on it with
        // no check.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogRevenueKdBinding bind(@NonNull View view) {
        // id tracks the ID of the lookup in progress and is updated before each call. When the
        // nested checks fall through, it holds the first ID that was not found.
        int id = R.id.gl_bg_game;
        GradientSimpleView gradientSimpleView = (GradientSimpleView) ViewBindings.findChildViewById(view, R.id.gl_bg_game);
        if (gradientSimpleView != null) {
            id = R.id.gl_bg_gift;
            GradientSimpleView gradientSimpleView2 = (GradientSimpleView) ViewBindings.findChildViewById(view, R.id.gl_bg_gift);
            if (gradientSimpleView2 != null) {
                id = R.id.gl_confirm;
                GradientLinearLayout gradientLinearLayout = (GradientLinearLayout) ViewBindings.findChildViewById(view, R.id.gl_confirm);
                if (gradientLinearLayout != null) {
                    id = R.id.iv_close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                    if (imageView != null) {
                        id = R.id.iv_games;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_games);
                        if (imageView2 != null) {
                            id = R.id.iv_gift_icon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_icon);
                            if (imageView3 != null) {
                                id = R.id.iv_top_type;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top_type);
                                if (imageView4 != null) {
                                    id = R.id.sv_top_bg;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.sv_top_bg);
                                    if (imageView5 != null) {
                                        id = R.id.sv_top_content;
                                        GradientSimpleView gradientSimpleView3 = (GradientSimpleView) ViewBindings.findChildViewById(view, R.id.sv_top_content);
                                        if (gradientSimpleView3 != null) {
                                            id = R.id.tv_game_value;
                                            CenterTextView centerTextView = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_game_value);
                                            if (centerTextView != null) {
                                                id = R.id.tv_game_value_exp;
                                                CenterTextView centerTextView2 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_game_value_exp);
                                                if (centerTextView2 != null) {
                                                    id = R.id.tv_gift_value;
                                                    CenterTextView centerTextView3 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_value);
                                                    if (centerTextView3 != null) {
                                                        id = R.id.tv_gift_value_exp;
                                                        CenterTextView centerTextView4 = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_value_exp);
                                                        if (centerTextView4 != null) {
                                                            // The title ID constant is taken from
                                                            // io.rong.imkit's R class, not the app's.
                                                            id = io.rong.imkit.R.id.tv_title;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.tv_title);
                                                            if (textView != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after all fourteen lookups. A root of another type
                                                                // throws ClassCastException instead of the
                                                                // missing-view exception.
                                                                return new DialogRevenueKdBinding((ConstraintLayout) view, gradientSimpleView, gradientSimpleView2, gradientLinearLayout, imageView, imageView2, imageView3, imageView4, imageView5, gradientSimpleView3, centerTextView, centerTextView2, centerTextView3, centerTextView4, textView);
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
        // Example: if iv_games is absent, the first four views were found and id holds
        // R.id.iv_games. getResourceName turns it into a name of the form package:id/iv_games for
        // the message, and the nine views after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
