/*
 * Binds the dialog_pk_sel layout to typed fields so callers can reach its widgets without their
 * own findViewById calls. Both inflate overloads inflate the layout and pass the new view to bind,
 * and a caller can also hand bind a view it inflated elsewhere. bind looks up each required ID in
 * a fixed order. It builds the binding only when every one is present, and otherwise throws an
 * exception naming the first ID it could not find. getRoot returns the top-level ConstraintLayout
 * that holds all the bound views.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterRadioButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class DialogPkSelBinding implements ViewBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ImageView ivPk;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Same object as rootView: bind passes the root ConstraintLayout for both parameters, so
     * llRoot and getRoot() return one instance.
     */
    @NonNull
    public final ConstraintLayout llRoot;
    @NonNull
    public final CenterRadioButton rbNN;
    @NonNull
    public final CenterRadioButton rbOneOne;
    @NonNull
    public final RecyclerView rcyViewBlue;
    @NonNull
    public final RecyclerView rcyViewRed;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final SimpleDraweeView svMultiBg;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTimeSel;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. Arguments are assigned by position, so two views of the same type, such as the two
     * RecyclerViews, would be swapped silently if the order in bind changed.
     */
    private DialogPkSelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull Button button, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CenterRadioButton centerRadioButton, @NonNull CenterRadioButton centerRadioButton2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RadioGroup radioGroup, @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.btConfirm = button;
        this.ivPk = imageView;
        this.llContent = linearLayout;
        this.llRoot = constraintLayout2;
        this.rbNN = centerRadioButton;
        this.rbOneOne = centerRadioButton2;
        this.rcyViewBlue = recyclerView;
        this.rcyViewRed = recyclerView2;
        this.rgType = radioGroup;
        this.svMultiBg = simpleDraweeView;
        this.tvTime = appCompatTextView;
        this.tvTimeSel = appCompatTextView2;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkSelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view comes back with no parent and no layout
        // params taken from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPkSelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root from it;
        // false keeps the inflater from attaching, and attaching is left to the explicit check
        // below.
        View inflate = layoutInflater.inflate(R.layout.dialog_pk_sel, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPkSelBinding bind(@NonNull View view) {
        // id always holds the ID of the view currently being searched for and is updated before
        // each lookup, so when the nested checks fall through, the exception reports exactly the
        // first view that was absent.
        int id = com.google.android.material.R.id.barrier;
        // The barrier ID is read from the Material library's R class, and the ll_content ID below
        // is read from io.rong.imkit's R class. Each lookup binds whichever descendant carries
        // that integer ID.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, com.google.android.material.R.id.barrier);
        if (barrier != null) {
            id = R.id.bt_confirm;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.bt_confirm);
            if (button != null) {
                id = R.id.iv_pk;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pk);
                if (imageView != null) {
                    id = io.rong.imkit.R.id.ll_content;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, io.rong.imkit.R.id.ll_content);
                    if (linearLayout != null) {
                        // The root is cast only after the first four lookups succeed. A root that
                        // is not a ConstraintLayout throws ClassCastException here instead of the
                        // missing-view exception.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.rb_nn;
                        CenterRadioButton centerRadioButton = (CenterRadioButton) ViewBindings.findChildViewById(view, R.id.rb_nn);
                        if (centerRadioButton != null) {
                            id = R.id.rb_one_one;
                            CenterRadioButton centerRadioButton2 = (CenterRadioButton) ViewBindings.findChildViewById(view, R.id.rb_one_one);
                            if (centerRadioButton2 != null) {
                                id = R.id.rcy_view_blue;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcy_view_blue);
                                if (recyclerView != null) {
                                    id = R.id.rcy_view_red;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcy_view_red);
                                    if (recyclerView2 != null) {
                                        id = R.id.rg_type;
                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_type);
                                        if (radioGroup != null) {
                                            id = R.id.sv_multi_bg;
                                            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_multi_bg);
                                            if (simpleDraweeView != null) {
                                                id = R.id.tv_time;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                if (appCompatTextView != null) {
                                                    id = R.id.tv_time_sel;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_time_sel);
                                                    if (appCompatTextView2 != null) {
                                                        // constraintLayout appears twice because the root
                                                        // fills both rootView and llRoot.
                                                        return new DialogPkSelBinding(constraintLayout, barrier, button, imageView, linearLayout, constraintLayout, centerRadioButton, centerRadioButton2, recyclerView, recyclerView2, radioGroup, simpleDraweeView, appCompatTextView, appCompatTextView2);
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
        // Reached when any lookup returned null. Example: if rb_nn is absent, barrier, bt_confirm,
        // iv_pk and ll_content were found, and id was last set to R.id.rb_nn. getResourceName then
        // yields a name of the form package:id/rb_nn for the message, and the later views are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
