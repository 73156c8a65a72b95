/*
 * Binds item_float_view: two ImageViews and a TextView under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, which finds iv_bg, iv_type and tv_time in that order. A
 * missing child throws NullPointerException naming the first one not found.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemFloatViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvTime;

    private ItemFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivType, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivType = ivType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; addView does it afterwards, and needs parent non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFloatViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If iv_bg is present but iv_type is not, the error
        // names iv_type and tv_time is skipped.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.iv_type;
            ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_type);
            if (ivType == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }
            // The root is cast here, after all three lookups succeed; a non-ConstraintLayout root
            // throws ClassCastException.
            return new ItemFloatViewBinding((ConstraintLayout) rootView, ivBg, ivType, tvTime);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
