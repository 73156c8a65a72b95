/*
 * Binds item_dialog_room_set, exposing an icon ImageView and a message TextView under a
 * ConstraintLayout root. inflate creates the views and delegates to bind. bind checks iv_icon,
 * then tv_msg, and throws NullPointerException naming the first one absent.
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

public final class ItemDialogRoomSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMsg;

    private ItemDialogRoomSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogRoomSetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogRoomSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only lets the inflater build layout params. Attaching happens in
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_room_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogRoomSetBinding bind(@NonNull View rootView) {
        int id;
        // iv_icon is searched before tv_msg, so when both are missing the error names iv_icon.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_msg;
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg);
            if (tvMsg == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here; any other root type throws
            // ClassCastException.
            return new ItemDialogRoomSetBinding((ConstraintLayout) rootView, ivIcon, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
