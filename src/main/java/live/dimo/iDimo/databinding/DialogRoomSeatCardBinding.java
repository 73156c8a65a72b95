/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding a plain
 * bottom View and a RecyclerView. Both inflate overloads end in bind, which finds the two children
 * in order. It then either returns the holder or throws a NullPointerException naming the first
 * child missing.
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

import org.litepal.R;

public final class DialogRoomSeatCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottom;

    @NonNull
    public final RecyclerView rcyView;

    private DialogRoomSeatCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottom,
            @NonNull RecyclerView rcyView) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.rcyView = rcyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomSeatCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomSeatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(2131493010, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomSeatCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id comes from the bottom constant of the imported R class, and is stored in id
            // before the search so a missing bottom view is reported under that name.
            id = R.id.bottom;
            View bottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom != null) {
                id = 2131297392;
                RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297392);
                if (rcyView != null) {
                    return new DialogRoomSeatCardBinding((ConstraintLayout) rootView, bottom, rcyView);
                }
            }
            break missingId;
        }
        // With bottom found but rcyView absent, id still holds the rcyView value, so that is the
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
