/*
 * Binds item_chatroom_gift_top, which holds two parallel sets of views suffixed A and B, plus a
 * shared background image. Each set has a SimpleDraweeView, a BoldTextView and an included level
 * view wrapped in its own IncludeLevelSmallBinding. inflate builds the tree from the layout and
 * passes the root to bind. bind finds each child by ID, the level includes first, and returns the
 * holder only when all exist. A missing ID ends binding with a NullPointerException that names it.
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
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomGiftTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Nested binding for set A's included level layout; its inner views are reached through it.
     */
    @NonNull
    public final IncludeLevelSmallBinding layoutLevelA;
    @NonNull
    public final IncludeLevelSmallBinding layoutLevelB;
    @NonNull
    public final SimpleDraweeView svBg;
    @NonNull
    public final SimpleDraweeView svUserA;
    @NonNull
    public final SimpleDraweeView svUserB;
    @NonNull
    public final BoldTextView tvUserNameA;
    @NonNull
    public final BoldTextView tvUserNameB;
    /**
     * Private, so both nested bindings and all views are in place before a holder exists.
     */
    private ItemChatroomGiftTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeLevelSmallBinding layoutLevelA,
            @NonNull IncludeLevelSmallBinding layoutLevelB,
            @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svUserA,
            @NonNull SimpleDraweeView svUserB, @NonNull BoldTextView tvUserNameA,
            @NonNull BoldTextView tvUserNameB) {
        this.rootView = rootView;
        this.layoutLevelA = layoutLevelA;
        this.layoutLevelB = layoutLevelB;
        this.svBg = svBg;
        this.svUserA = svUserA;
        this.svUserB = svUserB;
        this.tvUserNameA = tvUserNameA;
        this.tvUserNameB = tvUserNameB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatroomGiftTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatroomGiftTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.item_chatroom_gift_top, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatroomGiftTopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.layout_level_a;
            View layoutLevelA = ViewBindings.findChildViewById(rootView, id);
            if (layoutLevelA == null) {
                break missingId;
            }
            // Created right after its include is found and before later lookups; if a later child
            // is missing, this binding is discarded along with the exception.
            IncludeLevelSmallBinding binding_layoutLevelA = IncludeLevelSmallBinding.bind(layoutLevelA);

            id = R.id.layout_level_b;
            View layoutLevelB = ViewBindings.findChildViewById(rootView, id);
            if (layoutLevelB == null) {
                break missingId;
            }
            // The same binding class serves both includes, so A and B share one structure but wrap
            // different views found under different IDs.
            IncludeLevelSmallBinding binding_layoutLevelB = IncludeLevelSmallBinding.bind(layoutLevelB);

            id = R.id.sv_bg;
            SimpleDraweeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.sv_user_a;
            SimpleDraweeView svUserA = ViewBindings.findChildViewById(rootView, id);
            if (svUserA == null) {
                break missingId;
            }

            id = R.id.sv_user_b;
            SimpleDraweeView svUserB = ViewBindings.findChildViewById(rootView, id);
            if (svUserB == null) {
                break missingId;
            }

            id = R.id.tv_user_name_a;
            // Cast to the app's BoldTextView; a different view type under this ID throws
            // ClassCastException.
            BoldTextView tvUserNameA = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameA == null) {
                break missingId;
            }

            id = R.id.tv_user_name_b;
            BoldTextView tvUserNameB = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameB == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed.
            return new ItemChatroomGiftTopBinding((ConstraintLayout) rootView, binding_layoutLevelA,
                    binding_layoutLevelB, svBg, svUserA, svUserB, tvUserNameA, tvUserNameB);
        }
        // Names the first missing ID in lookup order. For example, if layout_level_b is absent,
        // the message names it even when later IDs are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
