/*
 * Binds item_games_model, exposing an image view and a bold text view under a ConstraintLayout
 * root. Either inflate overload builds the tree and calls bind. bind fetches sv_img, then
 * tv_game_name, and throws NullPointerException naming whichever is missing first.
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

public final class ItemGamesModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView svImg;

    @NonNull
    public final BoldTextView tvGameName;

    private ItemGamesModelBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView svImg,
            @NonNull BoldTextView tvGameName) {
        this.rootView = rootView;
        this.svImg = svImg;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGamesModelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGamesModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach. addView does, and only when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_games_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGamesModelBinding bind(@NonNull View rootView) {
        int id;
        // id holds the child being sought. If both are missing, the break after sv_img leaves id
        // at R.id.sv_img.
        missingId: {
            id = R.id.sv_img;
            SimpleDraweeView svImg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_img);
            if (svImg == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            BoldTextView tvGameName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_name);
            if (tvGameName == null) {
                break missingId;
            }
            // The root cast to ConstraintLayout happens only once both children are found.
            return new ItemGamesModelBinding((ConstraintLayout) rootView, svImg, tvGameName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
