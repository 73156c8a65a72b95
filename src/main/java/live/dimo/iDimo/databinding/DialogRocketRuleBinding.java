/*
 * Gives typed access to the dialog_rocket_rule layout, whose ConstraintLayout root is also exposed
 * as clRoot. bind looks up the two children and throws naming the first one that is absent;
 * inflate inflates the layout and delegates to bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRocketRuleBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout clRoot;
    private final ConstraintLayout rootView;
    public final SimpleDraweeView svBg;
    public final TextView tvContent;

    private DialogRocketRuleBinding(ConstraintLayout rootView, ConstraintLayout clRoot, SimpleDraweeView svBg, TextView tvContent) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.svBg = svBg;
        this.tvContent = tvContent;
    }

    public static DialogRocketRuleBinding bind(View view) {
        // The cast happens before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before either id is checked.
        ConstraintLayout clRoot = (ConstraintLayout) view;
        int i = R.id.sv_bg;
        // i is set before each lookup so that, if sv_bg or tv_content is absent, the exception
        // names that id.
        SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_bg);
        if (svBg != null) {
            i = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null) {
                return new DialogRocketRuleBinding(clRoot, clRoot, svBg, tvContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogRocketRuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The attach flag is applied with addView after inflation; bind runs afterwards, so a failure
     * leaves the view attached to viewGroup.
     */
    public static DialogRocketRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rocket_rule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
