/*
 * Wraps the view tree of R.layout.fragment_coin_give_out, exposing its confirm button, two text
 * inputs, a clear icon, a search-result area with a nested user-or-room binding, and several text
 * views as typed fields. Both inflate overloads funnel into bind. bind looks up each of the eleven
 * ids in a fixed order, stops at the first one that is absent, and reports it by resource name.
 * The constructor is private and only runs after every lookup succeeds, so each public field is
 * non-null and never reassigned.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCoinGiveOutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final CardView cardUserIdRoot;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final EditText etUid;

    /**
     * A binding for the included layout rather than a View; reach the included views through its
     * fields.
     */
    @NonNull
    public final ItemUserOrRoomInfoBinding includeSearchUser;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlSearchResult;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final TextView tvDiamondTitle;

    @NonNull
    public final TextView tvNotFound;

    /**
     * Unlike some sibling bindings, no public field here aliases the root; rlSearchResult is a
     * separate view found by id.
     */
    private FragmentCoinGiveOutBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
                                       @NonNull CardView cardUserIdRoot, @NonNull EditText etCount,
                                       @NonNull EditText etUid,
                                       @NonNull ItemUserOrRoomInfoBinding includeSearchUser,
                                       @NonNull ImageView ivClear, @NonNull LinearLayout llContent,
                                       @NonNull RelativeLayout rlSearchResult,
                                       @NonNull AppCompatTextView tvDesc,
                                       @NonNull TextView tvDiamondTitle, @NonNull TextView tvNotFound) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.cardUserIdRoot = cardUserIdRoot;
        this.etCount = etCount;
        this.etUid = etUid;
        this.includeSearchUser = includeSearchUser;
        this.ivClear = ivClear;
        this.llContent = llContent;
        this.rlSearchResult = rlSearchResult;
        this.tvDesc = tvDesc;
        this.tvDiamondTitle = tvDiamondTitle;
        this.tvNotFound = tvNotFound;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoinGiveOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoinGiveOutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; the parent only shapes layout
        // parameters. attachToParent then triggers an explicit addView, and the one-argument
        // overload passes a null parent and false.
        View root = inflater.inflate(R.layout.fragment_coin_give_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoinGiveOutBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups run in the order written, and the first missing one ends the block. If
        // bt_confirm and card_user_id_root are found but et_count is missing, id is left at
        // et_count and et_uid onward is never checked.
        missingId: {
            id = R.id.bt_confirm;
            // Each result is cast to the type the field declares; a view with the right id but a
            // different class throws ClassCastException instead of taking the missing-id path.
            Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.card_user_id_root;
            CardView cardUserIdRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardUserIdRoot == null) {
                break missingId;
            }

            id = R.id.et_count;
            EditText etCount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCount == null) {
                break missingId;
            }

            id = R.id.et_uid;
            EditText etUid = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUid == null) {
                break missingId;
            }

            id = R.id.include_search_user;
            View includeSearchUser = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchUser == null) {
                break missingId;
            }
            // The nested bind runs only after include_search_user has been found; failures inside
            // it belong to ItemUserOrRoomInfoBinding.bind.
            ItemUserOrRoomInfoBinding binding_includeSearchUser = ItemUserOrRoomInfoBinding.bind(includeSearchUser);

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_search_result;
            // Found by id like the other children, so a layout whose search-result container is
            // missing fails here, not at a root cast.
            RelativeLayout rlSearchResult = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_diamond_title;
            TextView tvDiamondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondTitle == null) {
                break missingId;
            }

            id = R.id.tv_not_found;
            TextView tvNotFound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotFound == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all eleven lookups; a root of
            // another class throws ClassCastException at this point.
            return new FragmentCoinGiveOutBinding((RelativeLayout) rootView, btConfirm, cardUserIdRoot,
                    etCount, etUid, binding_includeSearchUser, ivClear, llContent, rlSearchResult,
                    tvDesc, tvDiamondTitle, tvNotFound);
        }
        // Only a break reaches here. getResourceName turns the last-assigned id into its full
        // resource name, so the exception names the exact view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
