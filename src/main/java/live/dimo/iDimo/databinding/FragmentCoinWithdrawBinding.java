/*
 * Wraps the view tree of R.layout.fragment_coin_withdraw and exposes its confirm button, account
 * and count inputs, content container and three text views as typed fields. Both inflate overloads
 * send the inflated root to bind. bind resolves the seven ids one by one and either builds the
 * binding or throws naming the first id not found. The private constructor is reached only from
 * bind after every lookup succeeds, so all fields are non-null and final.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCoinWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final TextView tvDiamondTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this. The root is kept privately for getRoot and, in this class, has no
     * public alias.
     */
    private FragmentCoinWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
                                        @NonNull EditText etAccount, @NonNull EditText etCount,
                                        @NonNull LinearLayout llContent,
                                        @NonNull AppCompatTextView tvDesc,
                                        @NonNull TextView tvDiamondTitle,
                                        @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.etAccount = etAccount;
        this.etCount = etCount;
        this.llContent = llContent;
        this.tvDesc = tvDesc;
        this.tvDiamondTitle = tvDiamondTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives correct layout parameters without
        // attaching. addView does the attaching only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_coin_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoinWithdrawBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Order matters for error reporting, since id is overwritten before each lookup. If
        // bt_confirm, et_account and et_count exist but ll_content does not, the exception names
        // ll_content and the three text views are not checked.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.et_account;
            EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_count;
            EditText etCount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCount == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // Two fields use AppCompatTextView and one uses plain TextView; a layout view of
            // another class under these ids fails the cast rather than returning null.
            AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_diamond_title;
            TextView tvDiamondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens only here, after all seven children were
            // found.
            return new FragmentCoinWithdrawBinding((RelativeLayout) rootView, btConfirm, etAccount,
                    etCount, llContent, tvDesc, tvDiamondTitle, tvTitle);
        }
        // Reached only through a break; the message carries the full resource name of the id that
        // broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
