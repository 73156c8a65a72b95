/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding a single
 * RecyclerView. Both inflate overloads end in bind, which returns the holder when that child
 * exists and otherwise throws a NullPointerException naming it.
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

public final class DialogRoomSetTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rcyView;

    private DialogRoomSetTopBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcyView) {
        this.rootView = rootView;
        this.rcyView = rcyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomSetTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomSetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root bind needs; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(2131493011, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomSetTopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure always reports this id, and the root cast to
            // ConstraintLayout happens only once the list is found.
            id = 2131297392;
            RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297392);
            if (rcyView != null) {
                return new DialogRoomSetTopBinding((ConstraintLayout) rootView, rcyView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
