/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding a nested
 * two-button binding, two SimpleDraweeViews, a PinView and two TextViews. The inflate overloads
 * both end in bind, which resolves the six children in a fixed order. If all six are found, bind
 * returns the holder with every field set. Otherwise it throws a NullPointerException naming the
 * first one absent, and the later children are never looked up.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.pwd.PinView;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncludeBtnTwoBinding includeBtnTwo;

    @NonNull
    public final SimpleDraweeView ivBg;

    @NonNull
    public final SimpleDraweeView ivLock;

    @NonNull
    public final PinView pinInput;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    private DialogRoomPwdBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludeBtnTwoBinding includeBtnTwo,
            @NonNull SimpleDraweeView ivBg,
            @NonNull SimpleDraweeView ivLock,
            @NonNull PinView pinInput,
            @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.includeBtnTwo = includeBtnTwo;
        this.ivBg = ivBg;
        this.ivLock = ivLock;
        this.pinInput = pinInput;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent; the manual addView that follows needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(2131493009, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomPwdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296745;
            View includeBtnTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296745);
            if (includeBtnTwo != null) {
                // IncludeBtnTwoBinding.bind runs before ivBg is searched, so any exception it
                // throws stops bind before the remaining five children are checked.
                IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);
                id = 2131296796;
                SimpleDraweeView ivBg = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296796);
                if (ivBg != null) {
                    id = 2131296837;
                    SimpleDraweeView ivLock = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296837);
                    if (ivLock != null) {
                        id = 2131297154;
                        // A view under this id that is not a PinView raises a ClassCastException
                        // here instead of the missing-view error below.
                        PinView pinInput = (PinView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297154);
                        if (pinInput != null) {
                            id = 2131297822;
                            TextView tvHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297822);
                            if (tvHint != null) {
                                // The title id comes from the tv_title constant of the imported R
                                // class, not a literal; it is still recorded first so a missing
                                // title is reported by that id's name.
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new DialogRoomPwdBinding((ConstraintLayout) rootView, binding_includeBtnTwo,
                                            ivBg, ivLock, pinInput, tvHint, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the value of whichever lookup returned null; if only tvHint is absent, for
        // example, the message carries the tvHint id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
