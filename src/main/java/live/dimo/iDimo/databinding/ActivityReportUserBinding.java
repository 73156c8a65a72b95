/*
 * Binds the report-user layout, activity_report_user, to typed references. inflate builds the tree
 * and bind resolves each required child by id, failing with a NullPointerException that names the
 * first missing id. The included title bar is wrapped in its own binding, and the root is exposed
 * both through getRoot and as rlRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReportUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final CardView cardInput;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rcyView;

    /**
     * The same object as the root, since bind obtains it by casting rootView.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    private ActivityReportUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
            @NonNull CardView cardInput, @NonNull EditText editInput,
            @NonNull CommonTitleBinding layoutTitle, @NonNull RecyclerView rcyView,
            @NonNull RelativeLayout rlRoot) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.cardInput = cardInput;
        this.editInput = editInput;
        this.layoutTitle = layoutTitle;
        this.rcyView = rcyView;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below, so bind always receives the layout root;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_report_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btConfirm;
            Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.cardInput;
            CardView cardInput = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardInput == null) {
                break missingId;
            }

            id = R.id.editInput;
            EditText editInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.rcyView;
            RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyView == null) {
                break missingId;
            }

            // findChildViewById does not return rootView itself, so the root is taken by cast; id
            // is not changed here.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            return new ActivityReportUserBinding((RelativeLayout) rootView, btConfirm, cardInput, editInput,
                    binding_layoutTitle, rcyView, rlRoot);
        }
        // Runs only after a break, turning the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
