/*
 * Binds item_chat_send_gift_notice to typed fields under a ConstraintLayout root: a TextView
 * btConfirm, two SimpleDraweeView image views and a BoldTextView message. inflate builds the view
 * tree and passes its root to bind. bind finds each child by ID in a fixed order and constructs
 * the holder. The first missing ID aborts binding with a NullPointerException.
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

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatSendGiftNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btConfirm;
    @NonNull
    public final SimpleDraweeView svBg;
    @NonNull
    public final SimpleDraweeView svGiftSmall;
    @NonNull
    public final BoldTextView tvMsg;
    /**
     * Private, so instances come only from bind, after all four lookups succeed.
     */
    private ItemChatSendGiftNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btConfirm, @NonNull SimpleDraweeView svBg,
            @NonNull SimpleDraweeView svGiftSmall, @NonNull BoldTextView tvMsg) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.svBg = svBg;
        this.svGiftSmall = svGiftSmall;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSendGiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSendGiftNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; attaching is handled explicitly below.
        View root = inflater.inflate(R.layout.item_chat_send_gift_notice, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true; a null parent here makes addView throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSendGiftNoticeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.bt_confirm;
            // Typed as TextView, so any TextView subclass under bt_confirm satisfies the cast.
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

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

            id = R.id.tv_msg;
            // Cast to the app's BoldTextView; a view of another type under tv_msg throws
            // ClassCastException.
            BoldTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root is cast only after every child is found.
            return new ItemChatSendGiftNoticeBinding((ConstraintLayout) rootView, btConfirm, svBg,
                    svGiftSmall, tvMsg);
        }
        // id holds the ID whose lookup failed, and this resolves it to a readable name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
