/*
 * Binds item_gift_reward: a ConstraintLayout root with an image and two text views. bind casts the
 * root once and stores it as both rootView and clRoot, so those fields always share one object. It
 * then finds sv_icon, tv_info and tv_name in order. Both inflate overloads end in bind, so a
 * missing child throws NullPointerException naming it.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemGiftRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final SimpleDraweeView svIcon;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemGiftRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull SimpleDraweeView svIcon, @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.svIcon = svIcon;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. addView runs when attachToParent is true, and a null
        // parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_gift_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftRewardBinding bind(@NonNull View rootView) {
        // Casting before the labeled block makes a wrong root type fail with ClassCastException
        // before any child lookup.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        int id;
        // Each assignment to id precedes its lookup. If tv_info is missing, id stays R.id.tv_info
        // and tv_name is never searched.
        missingId: {
            id = R.id.sv_icon;
            SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
            if (svIcon == null) {
                break missingId;
            }
            id = R.id.tv_info;
            AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            // clRoot is passed twice, filling both the private root and the public field.
            return new ItemGiftRewardBinding(clRoot, clRoot, svIcon, tvInfo, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
