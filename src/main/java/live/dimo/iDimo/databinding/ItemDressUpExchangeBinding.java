/*
 * Binds item_dress_up_exchange, whose root is a CardView holding a ConstraintLayout, an image and
 * four text views. The root fills both rootView and the public cardRoot, so those two fields
 * always refer to the same CardView. inflate builds the tree and ends in bind. bind casts the root
 * first, then fetches six children in order and throws NullPointerException naming the first one
 * missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDressUpExchangeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, exposed publicly under its layout id.
     */
    @NonNull
    public final CardView cardRoot;

    /**
     * Found as a descendant of the card, not the root itself.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final SimpleDraweeView svIcon;

    @NonNull
    public final BoldTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvLevel;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final AppCompatTextView tvUserName;

    private ItemDressUpExchangeBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
            @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon, @NonNull BoldTextView tvInfo,
            @NonNull AppCompatTextView tvLevel, @NonNull BoldTextView tvName, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.clRoot = clRoot;
        this.svIcon = svIcon;
        this.tvInfo = tvInfo;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDressUpExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied; the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDressUpExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs layout params during inflation. addView attaches afterwards and
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dress_up_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDressUpExchangeBinding bind(@NonNull View rootView) {
        // Cast before the labeled block, so a root that is not a CardView throws
        // ClassCastException before any child is searched.
        CardView cardRoot = (CardView) rootView;

        int id;
        // Each id assignment precedes its lookup, so a break leaves id naming the first absent
        // child. For example, a missing tv_level stops the search before tv_name.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_root);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.sv_icon;
            SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
            if (svIcon == null) {
                break missingId;
            }
            id = R.id.tv_info;
            BoldTextView tvInfo = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_level;
            AppCompatTextView tvLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.tv_name;
            BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }
            // cardRoot is passed twice, filling both rootView and the public cardRoot field.
            return new ItemDressUpExchangeBinding(cardRoot, cardRoot, clRoot, svIcon, tvInfo, tvLevel, tvName,
                    tvUserName);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
