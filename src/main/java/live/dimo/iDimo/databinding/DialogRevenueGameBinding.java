/*
 * Binds the dialog_revenue_game layout to typed fields for its six children: a gradient confirm
 * layout, a top image, a card background and three text views. Either inflate overload creates the
 * view from the layout and passes it to bind. bind searches for each child in a fixed order and
 * stops at the first missing one with an exception carrying its resource name. Otherwise it wraps
 * the root ConstraintLayout and the six views in a final binding, exposed through getRoot and the
 * public fields.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;
import live.dimo.iDimo.widget.gradient.GradientLinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogRevenueGameBinding implements ViewBinding {
    @NonNull
    public final GradientLinearLayout glConfirm;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView svBg;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final CenterTextView tvValue;

    /**
     * Private, so bind is the only source of instances and has already rejected null views. The
     * two TextView parameters map by position to tvInfo and then tvSubTitle.
     */
    private DialogRevenueGameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GradientLinearLayout gradientLinearLayout, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CenterTextView centerTextView) {
        this.rootView = constraintLayout;
        this.glConfirm = gradientLinearLayout;
        this.ivTop = imageView;
        this.svBg = cardView;
        this.tvInfo = textView;
        this.tvSubTitle = textView2;
        this.tvValue = centerTextView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRevenueGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and false give a detached view whose root has no layout params derived from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRevenueGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up layout params from
        // viewGroup. The explicit addView below then attaches it only on request, and needs a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_revenue_game, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogRevenueGameBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that it always names the view being searched for
        // when the chain of checks gives up.
        int id = R.id.gl_confirm;
        GradientLinearLayout gradientLinearLayout = (GradientLinearLayout) ViewBindings.findChildViewById(view, R.id.gl_confirm);
        if (gradientLinearLayout != null) {
            id = R.id.iv_top;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top);
            if (imageView != null) {
                id = R.id.sv_bg;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.sv_bg);
                if (cardView != null) {
                    id = R.id.tv_info;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                    if (textView != null) {
                        id = R.id.tv_sub_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                        if (textView2 != null) {
                            id = R.id.tv_value;
                            CenterTextView centerTextView = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                            if (centerTextView != null) {
                                // The cast to ConstraintLayout runs only after all six lookups
                                // succeed; a root of any other type throws ClassCastException at
                                // this point.
                                return new DialogRevenueGameBinding((ConstraintLayout) view, gradientLinearLayout, imageView, cardView, textView, textView2, centerTextView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_info is missing, gl_confirm, iv_top and sv_bg were found, and id holds
        // R.id.tv_info. The message then reports that resource's full name, and tv_sub_title and
        // tv_value are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
