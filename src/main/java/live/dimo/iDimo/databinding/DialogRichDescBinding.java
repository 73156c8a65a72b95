/*
 * Binds the dialog_rich_desc layout to typed fields: a close image, a SimpleDraweeView logo, and
 * two BoldTextViews for name and info. The inflate overloads pass the inflated view to bind. bind
 * casts the root first, then looks up the four children in order and throws an exception naming
 * the first one missing. clRoot and getRoot refer to the same root layout.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogRichDescBinding implements ViewBinding {
    /**
     * Same instance as rootView, because bind passes the root ConstraintLayout for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SimpleDraweeView svLogo;
    @NonNull
    public final BoldTextView tvInfo;
    @NonNull
    public final BoldTextView tvName;

    /**
     * Private, so instances come only from bind. The two BoldTextView parameters map by position
     * to tvInfo and then tvName.
     */
    private DialogRichDescBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull SimpleDraweeView simpleDraweeView, @NonNull BoldTextView boldTextView, @NonNull BoldTextView boldTextView2) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.ivClose = imageView;
        this.svLogo = simpleDraweeView;
        this.tvInfo = boldTextView;
        this.tvName = boldTextView2;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRichDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRichDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching waits for the check below, which calls
        // addView and so needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_rich_desc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogRichDescBinding bind(@NonNull View view) {
        // Unlike the lookups, this cast runs first. A root that is not a ConstraintLayout throws
        // ClassCastException before any child is searched, even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id holds the ID being searched for. If tv_name alone is missing, id ends as R.id.tv_name
        // and the exception names it.
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (imageView != null) {
            id = R.id.sv_logo;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_logo);
            if (simpleDraweeView != null) {
                id = R.id.tv_info;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                if (boldTextView != null) {
                    id = R.id.tv_name;
                    BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (boldTextView2 != null) {
                        // constraintLayout is passed twice to fill both rootView and clRoot.
                        return new DialogRichDescBinding(constraintLayout, constraintLayout, imageView, simpleDraweeView, boldTextView, boldTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
