/*
 * Wraps the item_dialog_room_gift layout so callers get typed references to its ConstraintLayout
 * root and six child views. Both inflate overloads create the view tree and end in bind. bind can
 * also be called on a view inflated elsewhere: it looks up each child by id and fails fast if one
 * is absent. An instance holds only these view references and keeps no other state.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDialogRoomGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both arguments, so itemLayout exposes
     * the root itself under its layout id.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView ivLucky;

    @NonNull
    public final SimpleDraweeView sdvView;

    @NonNull
    public final AppCompatTextView tvCoin;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final View viewLucky;

    private ItemDialogRoomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView ivLucky, @NonNull SimpleDraweeView sdvView, @NonNull AppCompatTextView tvCoin,
            @NonNull AppCompatTextView tvCount, @NonNull BoldTextView tvName, @NonNull View viewLucky) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivLucky = ivLucky;
        this.sdvView = sdvView;
        this.tvCoin = tvCoin;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.viewLucky = viewLucky;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and addView runs afterwards, so the return is
        // the layout's own root rather than parent. parent may be null only when attachToParent is
        // false; otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_dialog_room_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogRoomGiftBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. For example, if iv_lucky is found but sdv_view is not, id stays R.id.sdv_view and
        // tv_coin onward are never searched.
        missingId: {
            // The root is cast rather than searched for. A root that is not a ConstraintLayout
            // throws ClassCastException before any child lookup.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;
            id = R.id.iv_lucky;
            ImageView ivLucky = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lucky);
            if (ivLucky == null) {
                break missingId;
            }
            id = R.id.sdv_view;
            SimpleDraweeView sdvView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sdv_view);
            if (sdvView == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            AppCompatTextView tvCoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_coin);
            if (tvCoin == null) {
                break missingId;
            }
            id = R.id.tv_count;
            AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_name;
            BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.view_lucky;
            // Bound as a plain View, so any view type carrying view_lucky satisfies this lookup.
            View viewLucky = ViewBindings.findChildViewById(rootView, R.id.view_lucky);
            if (viewLucky == null) {
                break missingId;
            }
            return new ItemDialogRoomGiftBinding((ConstraintLayout) rootView, itemLayout, ivLucky, sdvView, tvCoin,
                    tvCount, tvName, viewLucky);
        }
        // Turns the numeric id into its full resource name, so the exception text names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
