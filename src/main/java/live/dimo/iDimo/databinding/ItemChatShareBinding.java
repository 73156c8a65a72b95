/*
 * Binds item_chat_share to typed fields, including the app's AudioWaveView and a ConstraintLayout
 * Barrier. inflate builds the tree and passes its root to bind. bind finds the seven children by
 * ID in a fixed order, then casts the root and builds the holder. The barrier's ID comes from the
 * Material library's R class rather than the app's R. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.AudioWaveView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AudioWaveView audioWave;
    /**
     * A ConstraintLayout helper that positions itself from the views it references; it is found
     * like any other child.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView btConfirm;
    /**
     * cardBg and viewLine are plain Views, so only View methods are available on them.
     */
    @NonNull
    public final View cardBg;
    @NonNull
    public final SimpleDraweeView svHead;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final View viewLine;
    /**
     * Private, so a holder is built only by bind, after every lookup succeeds.
     */
    private ItemChatShareBinding(@NonNull ConstraintLayout rootView, @NonNull AudioWaveView audioWave,
            @NonNull Barrier barrier, @NonNull TextView btConfirm, @NonNull View cardBg,
            @NonNull SimpleDraweeView svHead, @NonNull TextView tvMsg, @NonNull View viewLine) {
        this.rootView = rootView;
        this.audioWave = audioWave;
        this.barrier = barrier;
        this.btConfirm = btConfirm;
        this.cardBg = cardBg;
        this.svHead = svHead;
        this.tvMsg = tvMsg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so bind always gets the
        // layout's root.
        View root = inflater.inflate(R.layout.item_chat_share, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.audio_wave;
            // Cast to the app's AudioWaveView; a different view type under audio_wave throws
            // ClassCastException.
            AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
            if (audioWave == null) {
                break missingId;
            }

            // The ID constant is taken from com.google.android.material.R; the lookup still
            // searches this layout's children for that value.
            id = com.google.android.material.R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.card_bg;
            View cardBg = ViewBindings.findChildViewById(rootView, id);
            if (cardBg == null) {
                break missingId;
            }

            id = R.id.sv_head;
            SimpleDraweeView svHead = ViewBindings.findChildViewById(rootView, id);
            if (svHead == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast happens last, after all seven children are found.
            return new ItemChatShareBinding((ConstraintLayout) rootView, audioWave, barrier,
                    btConfirm, cardBg, svHead, tvMsg, viewLine);
        }
        // Names the first child in lookup order that was not found. For example, if audio_wave
        // exists but the barrier ID does not match any child, the message names barrier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
