/*
 * Binds item_dress_up_own: a CardView root with a ConstraintLayout, an image and three text views.
 * bind casts the root once and stores it as both rootView and cardRoot, so the two fields are
 * always one object. It then looks up five children in a fixed order. Both inflate overloads end
 * in bind, so a layout lacking any child throws NullPointerException naming it.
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

public final class ItemDressUpOwnBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same CardView as rootView; bind passes one reference for both.
     */
    @NonNull
    public final CardView cardRoot;

    /**
     * The inner layout, found among the card's descendants rather than as the root.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final SimpleDraweeView svIcon;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final AppCompatTextView tvState;

    @NonNull
    public final AppCompatTextView tvUserName;

    private ItemDressUpOwnBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
            @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon, @NonNull BoldTextView tvName,
            @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.clRoot = clRoot;
        this.svIcon = svIcon;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDressUpOwnBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDressUpOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // addView runs only when attachToParent is true, and it then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dress_up_own, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDressUpOwnBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a non-CardView root throws ClassCastException first.
        CardView cardRoot = (CardView) rootView;

        int id;
        // id records the child being sought. If tv_state is missing, id stays R.id.tv_state and
        // tv_user_name is not searched.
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
            id = R.id.tv_name;
            BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_state;
            AppCompatTextView tvState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_state);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }
            // cardRoot fills both the private root and the public field.
            return new ItemDressUpOwnBinding(cardRoot, cardRoot, clRoot, svIcon, tvName, tvState, tvUserName);
        }
        // Turns the id into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
