/*
 * Binds the item_dialog_room_gift_user layout: a ConstraintLayout root plus four required children
 * that bind fetches by id in a fixed order. The inflate overloads build the tree and always finish
 * through bind, so every instance returned has all five references set. A layout missing any child
 * raises NullPointerException naming it.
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
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDialogRoomGiftUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHost;

    @NonNull
    public final SimpleDraweeView svHead;

    @NonNull
    public final CenterTextView tvSeatIndex;

    @NonNull
    public final View viewBg;

    private ItemDialogRoomGiftUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHost,
            @NonNull SimpleDraweeView svHead, @NonNull CenterTextView tvSeatIndex, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivHost = ivHost;
        this.svHead = svHead;
        this.tvSeatIndex = tvSeatIndex;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView below only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_room_gift_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogRoomGiftUserBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the child being looked up. Breaking out on the first null leaves id set to
        // that child for the error message.
        missingId: {
            id = R.id.iv_host;
            ImageView ivHost = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_host);
            if (ivHost == null) {
                break missingId;
            }
            id = R.id.sv_head;
            SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_head);
            if (svHead == null) {
                break missingId;
            }
            id = R.id.tv_seat_index;
            CenterTextView tvSeatIndex = (CenterTextView) ViewBindings.findChildViewById(rootView, R.id.tv_seat_index);
            if (tvSeatIndex == null) {
                break missingId;
            }
            id = R.id.view_bg;
            // Bound as a plain View, so the id alone decides the match and the view's type does
            // not.
            View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
            if (viewBg == null) {
                break missingId;
            }
            // The root is cast only here, after all four children are found. A wrong root type
            // therefore surfaces as ClassCastException only once every lookup has succeeded.
            return new ItemDialogRoomGiftUserBinding((ConstraintLayout) rootView, ivHost, svHead, tvSeatIndex,
                    viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
