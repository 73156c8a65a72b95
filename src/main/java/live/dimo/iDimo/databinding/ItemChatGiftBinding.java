/*
 * Binds the views of the item_chat_gift layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by ID, wraps
 * the included level view in its own IncludeLevelSmallBinding, and then builds the holder. The
 * root also serves as clRoot, so getRoot and clRoot return the same ConstraintLayout. A missing
 * child stops binding with a NullPointerException that names its ID, so removing or renaming one
 * of these IDs in the layout fails at bind time.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatGiftBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind sets it to the same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeLevelSmallBinding includeLevelSmall;
    @NonNull
    public final SimpleDraweeView svGiftSmall;
    @NonNull
    public final SimpleDraweeView svHead;
    @NonNull
    public final AppCompatTextView tvInfo;
    @NonNull
    public final AppCompatTextView tvUserName;
    @NonNull
    public final View viewLine;
    /**
     * Private, so instances come only from bind, and only after every child has been found.
     */
    private ItemChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull IncludeLevelSmallBinding includeLevelSmall,
            @NonNull SimpleDraweeView svGiftSmall, @NonNull SimpleDraweeView svHead,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvUserName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.includeLevelSmall = includeLevelSmall;
        this.svGiftSmall = svGiftSmall;
        this.svHead = svHead;
        this.tvInfo = tvInfo;
        this.tvUserName = tvUserName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params. Attaching happens in the check
        // below, so bind always receives the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or addView
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGiftBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The root doubles as clRoot; this cast throws ClassCastException if the layout's root
            // is not a ConstraintLayout.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.include_level_small;
            View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
            if (includeLevelSmall == null) {
                break missingId;
            }
            // The included view gets its own binding, so its inner views are reached through
            // includeLevelSmall rather than looked up here.
            IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

            id = R.id.sv_gift_small;
            SimpleDraweeView svGiftSmall = ViewBindings.findChildViewById(rootView, id);
            if (svGiftSmall == null) {
                break missingId;
            }

            id = R.id.sv_head;
            SimpleDraweeView svHead = ViewBindings.findChildViewById(rootView, id);
            if (svHead == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemChatGiftBinding((ConstraintLayout) rootView, clRoot, binding_includeLevelSmall,
                    svGiftSmall, svHead, tvInfo, tvUserName, viewLine);
        }
        // id still holds the last ID tried, so the message names the first missing child in lookup
        // order. For example, if sv_gift_small was found but sv_head is absent, the error names
        // sv_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
