/*
 * Binds item_chatroom_msg_normal, whose root is a LinearLayout, to typed fields. The fields are an
 * included level view wrapped in IncludeLevelSmallBinding, an ImageView, a LinearLayout of medals,
 * a SimpleDraweeView and an AppCompatTextView. inflate builds the tree and passes its root to
 * bind. bind finds the five children by ID in order, casts the root and builds the holder. The
 * first missing ID aborts binding with a NullPointerException.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomMsgNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IncludeLevelSmallBinding includeLevelSmall;
    @NonNull
    public final ImageView ivGreet;
    /**
     * Only the container is bound; anything placed inside it is reached through it.
     */
    @NonNull
    public final LinearLayout llMedals;
    @NonNull
    public final SimpleDraweeView svGiftSmall;
    @NonNull
    public final AppCompatTextView tvMsg;
    /**
     * Private, so instances come only from bind, once every child is found.
     */
    private ItemChatroomMsgNormalBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull ImageView ivGreet,
            @NonNull LinearLayout llMedals, @NonNull SimpleDraweeView svGiftSmall,
            @NonNull AppCompatTextView tvMsg) {
        this.rootView = rootView;
        this.includeLevelSmall = includeLevelSmall;
        this.ivGreet = ivGreet;
        this.llMedals = llMedals;
        this.svGiftSmall = svGiftSmall;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatroomMsgNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatroomMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching happens below, so bind receives
        // the layout root.
        View root = inflater.inflate(R.layout.item_chatroom_msg_normal, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatroomMsgNormalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.include_level_small;
            View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
            if (includeLevelSmall == null) {
                break missingId;
            }
            // The include gets its own binding, so its inner views are reached through
            // includeLevelSmall.
            IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

            id = R.id.iv_greet;
            ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
            if (ivGreet == null) {
                break missingId;
            }

            id = R.id.ll_medals;
            // The lookup searches the root's children, so this finds the child LinearLayout tagged
            // ll_medals, not the LinearLayout root.
            LinearLayout llMedals = ViewBindings.findChildViewById(rootView, id);
            if (llMedals == null) {
                break missingId;
            }

            id = R.id.sv_gift_small;
            SimpleDraweeView svGiftSmall = ViewBindings.findChildViewById(rootView, id);
            if (svGiftSmall == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root cast comes last and throws ClassCastException if the layout root is not a
            // LinearLayout.
            return new ItemChatroomMsgNormalBinding((LinearLayout) rootView, binding_includeLevelSmall,
                    ivGreet, llMedals, svGiftSmall, tvMsg);
        }
        // Resolves the ID that failed, the first missing one in lookup order, to its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
