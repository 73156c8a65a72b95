/*
 * Binds item_chatroom_online_users: a ConstraintLayout root holding two SimpleDraweeView image
 * views. inflate builds the tree and hands its root to bind. bind casts the root, looks up
 * sv_dress_up and then sv_head, and builds the holder. It throws a NullPointerException naming the
 * first missing ID.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomOnlineUsersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as the root, so getRoot and clRoot return one view.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final SimpleDraweeView svDressUp;
    @NonNull
    public final SimpleDraweeView svHead;
    /**
     * Private, so a holder exists only after bind has found both image views.
     */
    private ItemChatroomOnlineUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svDressUp,
            @NonNull SimpleDraweeView svHead) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.svDressUp = svDressUp;
        this.svHead = svHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatroomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatroomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching, if asked for, happens below.
        View root = inflater.inflate(R.layout.item_chatroom_online_users, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatroomOnlineUsersBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when both children exist.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.sv_dress_up;
            SimpleDraweeView svDressUp = ViewBindings.findChildViewById(rootView, id);
            if (svDressUp == null) {
                break missingId;
            }

            id = R.id.sv_head;
            SimpleDraweeView svHead = ViewBindings.findChildViewById(rootView, id);
            if (svHead == null) {
                break missingId;
            }

            return new ItemChatroomOnlineUsersBinding((ConstraintLayout) rootView, clRoot, svDressUp,
                    svHead);
        }
        // If sv_dress_up is absent, the message names it, because sv_head is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
