/*
 * Gives typed access to the children of the dialog_rocket_info_small layout, whose root is a
 * FloatViewBall. inflate inflates the layout and delegates to bind; bind checks six children in
 * order and throws naming the first one that is absent, so a built instance holds only non-null
 * views.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FloatViewBall;

import androidx.viewbinding.ViewBindings;

public final class DialogRocketInfoSmallBinding implements ViewBinding {
    public final CardView bgCard;
    public final View bgPro;
    public final CardView cardProgress;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clProgress;
    /**
     * Typed as FloatViewBall, so getRoot exposes that widget's own API to callers without a cast.
     */
    private final FloatViewBall rootView;
    public final SimpleDraweeView svIcon;

    private DialogRocketInfoSmallBinding(FloatViewBall rootView, CardView bgCard, View bgPro, CardView cardProgress, ConstraintLayout clContent, ConstraintLayout clProgress, SimpleDraweeView svIcon) {
        this.rootView = rootView;
        this.bgCard = bgCard;
        this.bgPro = bgPro;
        this.cardProgress = cardProgress;
        this.clContent = clContent;
        this.clProgress = clProgress;
        this.svIcon = svIcon;
    }

    /**
     * The six lookups are chained so the first null skips straight to the throw; i always holds
     * the id of the lookup in progress, which makes the message name that child, for example bgPro
     * when bgCard was found but bgPro was not.
     */
    public static DialogRocketInfoSmallBinding bind(View view) {
        int i = R.id.bgCard;
        CardView bgCard = (CardView) ViewBindings.findChildViewById(view, R.id.bgCard);
        if (bgCard != null) {
            i = R.id.bgPro;
            View bgPro = ViewBindings.findChildViewById(view, R.id.bgPro);
            if (bgPro != null) {
                i = R.id.card_progress;
                CardView cardProgress = (CardView) ViewBindings.findChildViewById(view, R.id.card_progress);
                if (cardProgress != null) {
                    i = R.id.cl_content;
                    ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
                    if (clContent != null) {
                        i = R.id.cl_progress;
                        ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_progress);
                        if (clProgress != null) {
                            // Looked up by a literal resource id instead of an R field; the result
                            // type and error handling match the other lookups.
                            i = 2131297605;
                            SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, 2131297605);
                            if (svIcon != null) {
                                // The root is cast to FloatViewBall here, so binding a tree whose
                                // root has another type throws ClassCastException after all
                                // children were found.
                                return new DialogRocketInfoSmallBinding((FloatViewBall) view, bgCard, bgPro, cardProgress, clContent, clProgress, svIcon);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName resolves i into the name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FloatViewBall getRoot() {
        return this.rootView;
    }

    public static DialogRocketInfoSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The attach flag is applied by hand after inflation; with attachToParent true, viewGroup must
     * be non-null. bind runs afterwards, so a failure leaves the view already added to viewGroup.
     */
    public static DialogRocketInfoSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rocket_info_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
