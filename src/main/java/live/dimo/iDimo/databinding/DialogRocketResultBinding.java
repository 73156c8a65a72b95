/*
 * Gives typed access to the children of the dialog_rocket_result layout, rooted in a
 * ConstraintLayout. inflate inflates the layout and passes it to bind, which looks up six children
 * in order and throws naming the first absent one. Callers therefore receive either a binding
 * whose every field is non-null or an exception.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRocketResultBinding implements ViewBinding {
    public final ImageView bgTitle;
    private final ConstraintLayout rootView;
    public final SimpleDraweeView svBg;
    public final SimpleDraweeView svIcon;
    /**
     * Typed as the app's BoldTextView, so the layout must declare that class for this id or the
     * cast in bind fails.
     */
    public final BoldTextView tvGet;
    public final AppCompatTextView tvInfo;
    public final AppCompatTextView tvTitle;

    private DialogRocketResultBinding(ConstraintLayout rootView, ImageView bgTitle, SimpleDraweeView svBg, SimpleDraweeView svIcon, BoldTextView tvGet, AppCompatTextView tvInfo, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bgTitle = bgTitle;
        this.svBg = svBg;
        this.svIcon = svIcon;
        this.tvGet = tvGet;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so only the first absent child
     * is reported; i tracks the id of the lookup in progress for that message.
     */
    public static DialogRocketResultBinding bind(View view) {
        int i = R.id.bg_title;
        ImageView bgTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.bg_title);
        if (bgTitle != null) {
            i = R.id.sv_bg;
            SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_bg);
            if (svBg != null) {
                // Uses the same literal resource id as svIcon in the small rocket-info binding; it
                // is looked up and reported like the R-based ids.
                i = 2131297605;
                SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, 2131297605);
                if (svIcon != null) {
                    i = R.id.tv_get;
                    BoldTextView tvGet = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_get);
                    if (tvGet != null) {
                        i = R.id.tv_info;
                        AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                        if (tvInfo != null) {
                            // This id comes from io.rong.imkit.R rather than the app's R, and the
                            // view behind it is cast to AppCompatTextView, so the layout must give
                            // a view of that type this id.
                            i = io.rong.imkit.R.id.tv_title;
                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.tv_title);
                            if (tvTitle != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found, so a root of another type fails with
                                // ClassCastException at this point.
                                return new DialogRocketResultBinding((ConstraintLayout) view, bgTitle, svBg, svIcon, tvGet, tvInfo, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id in i into a readable name; for example, if
        // tv_info is absent the message names tv_info.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogRocketResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards when asked; bind then runs on the
     * inflated tree, so a missing child throws after the view is already attached.
     */
    public static DialogRocketResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rocket_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
