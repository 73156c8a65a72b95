/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding a nested
 * title binding, a nested two-button binding and a RecyclerView. The inflate overloads both end in
 * bind. bind finds each child in order, turns the two included blocks into their own binding
 * objects as it goes, and throws a NullPointerException naming the first child that is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomMusicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBinding commonTitle;

    @NonNull
    public final IncludeBtnTwoBinding includeBtnTwo;

    @NonNull
    public final RecyclerView rcyView;

    private DialogRoomMusicListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CommonTitleBinding commonTitle,
            @NonNull IncludeBtnTwoBinding includeBtnTwo,
            @NonNull RecyclerView rcyView) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.includeBtnTwo = includeBtnTwo;
        this.rcyView = rcyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; when attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(2131493008, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMusicListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296549;
            View commonTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296549);
            if (commonTitle != null) {
                // The nested binding is built as soon as its view is found, before the next
                // lookup, so an exception from CommonTitleBinding.bind propagates before the
                // remaining children are checked.
                CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);
                id = 2131296745;
                View includeBtnTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296745);
                if (includeBtnTwo != null) {
                    IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);
                    id = 2131297392;
                    RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297392);
                    if (rcyView != null) {
                        // Reached only when all three lookups succeed; the root cast to
                        // ConstraintLayout throws a ClassCastException if the layout root is of
                        // another type.
                        return new DialogRoomMusicListBinding((ConstraintLayout) rootView, binding_commonTitle,
                                binding_includeBtnTwo, rcyView);
                    }
                }
            }
            break missingId;
        }
        // id still holds the value set just before the failed lookup; for example, a missing
        // rcyView after both included blocks were found reports the rcyView id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
