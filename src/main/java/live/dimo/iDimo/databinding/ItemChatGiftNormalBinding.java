/*
 * Binds the item_chat_gift_normal layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind fetches nine children by ID in a fixed order,
 * casts the root, and builds the holder. The root is stored twice, as the private rootView and as
 * the public rlRoot. Paired fields such as svGiftSmall and svGiftSmall1, or tvDiamondValue and
 * tvDiamondValue1, are separate views found under distinct IDs. The first missing ID aborts
 * binding with a NullPointerException.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatGiftNormalBinding implements ViewBinding {
    /**
     * Same object as rlRoot; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final SimpleDraweeView svBg;
    @NonNull
    public final SimpleDraweeView svGiftSmall;
    @NonNull
    public final SimpleDraweeView svGiftSmall1;
    @NonNull
    public final AppCompatTextView tvDiamondValue;
    @NonNull
    public final AppCompatTextView tvDiamondValue1;
    @NonNull
    public final BoldTextView tvName;
    /**
     * Typed only as View, so callers get no TextView methods on it, unlike tvReGift1.
     */
    @NonNull
    public final View tvReGift0;
    @NonNull
    public final TextView tvReGift1;
    /**
     * Private, so instances come only from bind, once every child is found.
     */
    private ItemChatGiftNormalBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView svBg,
            @NonNull SimpleDraweeView svGiftSmall, @NonNull SimpleDraweeView svGiftSmall1,
            @NonNull AppCompatTextView tvDiamondValue, @NonNull AppCompatTextView tvDiamondValue1,
            @NonNull BoldTextView tvName, @NonNull View tvReGift0, @NonNull TextView tvReGift1) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rlRoot = rlRoot;
        this.svBg = svBg;
        this.svGiftSmall = svGiftSmall;
        this.svGiftSmall1 = svGiftSmall1;
        this.tvDiamondValue = tvDiamondValue;
        this.tvDiamondValue1 = tvDiamondValue1;
        this.tvName = tvName;
        this.tvReGift0 = tvReGift0;
        this.tvReGift1 = tvReGift1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGiftNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGiftNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately below, so bind gets
        // the layout root itself.
        View root = inflater.inflate(R.layout.item_chat_gift_normal, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must then be non-null, or addView
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGiftNormalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Here clRoot is a child found by ID, not the root itself. It is looked up before the
            // root cast, so a missing cl_root is reported even if the root type is wrong.
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the layout root is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.sv_bg;
            SimpleDraweeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.sv_gift_small;
            SimpleDraweeView svGiftSmall = ViewBindings.findChildViewById(rootView, id);
            if (svGiftSmall == null) {
                break missingId;
            }

            id = R.id.sv_gift_small1;
            SimpleDraweeView svGiftSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (svGiftSmall1 == null) {
                break missingId;
            }

            id = R.id.tv_diamond_value;
            AppCompatTextView tvDiamondValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondValue == null) {
                break missingId;
            }

            id = R.id.tv_diamond_value1;
            AppCompatTextView tvDiamondValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondValue1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // The lookup's generic result is cast to the app's BoldTextView, so a view of another
            // type under tv_name throws ClassCastException.
            BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_re_gift0;
            View tvReGift0 = ViewBindings.findChildViewById(rootView, id);
            if (tvReGift0 == null) {
                break missingId;
            }

            id = R.id.tv_re_gift1;
            TextView tvReGift1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReGift1 == null) {
                break missingId;
            }

            // rlRoot is passed twice: once as the root and once for the rlRoot field.
            return new ItemChatGiftNormalBinding(rlRoot, clRoot, rlRoot, svBg, svGiftSmall,
                    svGiftSmall1, tvDiamondValue, tvDiamondValue1, tvName, tvReGift0, tvReGift1);
        }
        // Names the first ID in lookup order that was not found. For example, if tv_diamond_value
        // exists but tv_diamond_value1 does not, the message names tv_diamond_value1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
