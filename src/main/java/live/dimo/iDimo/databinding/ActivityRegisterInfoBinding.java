/*
 * Binds the registration-details layout, activity_register_info, to typed view references. inflate
 * creates the tree and passes its root to bind, which resolves every required child in a fixed
 * order, wraps the included title layout in its own binding, and returns one holder whose public
 * final fields callers use in place of repeated findViewById calls. If any required view is
 * absent, bind throws a NullPointerException naming that view's id instead of returning.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterRadioButton;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field points into the one view tree given to bind and is never reassigned.
 */
public final class ActivityRegisterInfoBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; bind casts to RelativeLayout, so any other
     * root type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final ConstraintLayout clInviteRoot;

    @NonNull
    public final ConstraintLayout clSignature;

    @NonNull
    public final EditText editInviteCode;

    @NonNull
    public final EditText editNickName;

    @NonNull
    public final EditText editSignature;

    @NonNull
    public final ImageView ivInviteView;

    /**
     * The included title bar is kept as its own binding, so its inner views are reached through
     * layoutTitle rather than through this class.
     */
    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final ProgressBar pbProgress;

    /**
     * Typed as the project's CenterRadioButton. If a view with this id has another class, the cast
     * in bind throws ClassCastException rather than leaving the field null.
     */
    @NonNull
    public final CenterRadioButton rbFemale;

    @NonNull
    public final CenterRadioButton rbMale;

    /**
     * bind checks only that each id exists somewhere below the root, not how the views are nested,
     * such as whether rbFemale and rbMale sit inside rgType.
     */
    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final SimpleDraweeView svHead;

    @NonNull
    public final TextView tvBirthdays;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvInviteTitle;

    @NonNull
    public final TextView tvSignCount;

    @NonNull
    public final TextView tvSignTitle;

    /**
     * Private and reached only from bind once every lookup has succeeded; it stores each argument
     * unchanged.
     */
    private ActivityRegisterInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
            @NonNull ConstraintLayout clInviteRoot, @NonNull ConstraintLayout clSignature,
            @NonNull EditText editInviteCode, @NonNull EditText editNickName,
            @NonNull EditText editSignature, @NonNull ImageView ivInviteView,
            @NonNull CommonTitleBinding layoutTitle, @NonNull ProgressBar pbProgress,
            @NonNull CenterRadioButton rbFemale, @NonNull CenterRadioButton rbMale, @NonNull RadioGroup rgType,
            @NonNull ScrollView scrollLayout, @NonNull SimpleDraweeView svHead, @NonNull TextView tvBirthdays,
            @NonNull TextView tvCountry, @NonNull TextView tvInviteTitle, @NonNull TextView tvSignCount,
            @NonNull TextView tvSignTitle) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.clInviteRoot = clInviteRoot;
        this.clSignature = clSignature;
        this.editInviteCode = editInviteCode;
        this.editNickName = editNickName;
        this.editSignature = editSignature;
        this.ivInviteView = ivInviteView;
        this.layoutTitle = layoutTitle;
        this.pbProgress = pbProgress;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgType = rgType;
        this.scrollLayout = scrollLayout;
        this.svHead = svHead;
        this.tvBirthdays = tvBirthdays;
        this.tvCountry = tvCountry;
        this.tvInviteTitle = tvInviteTitle;
        this.tvSignCount = tvSignCount;
        this.tvSignTitle = tvSignTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout root and not
        // the parent; when the flag is set, the root is added manually.
        View root = inflater.inflate(R.layout.activity_register_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
        // Kept outside the block so the code after it knows which lookup failed.
        int id;
        missingId: {
            id = R.id.btConfirm;
            Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.clInviteRoot;
            ConstraintLayout clInviteRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clInviteRoot == null) {
                break missingId;
            }

            id = R.id.clSignature;
            ConstraintLayout clSignature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSignature == null) {
                break missingId;
            }

            id = R.id.editInviteCode;
            EditText editInviteCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editInviteCode == null) {
                break missingId;
            }

            id = R.id.editNickName;
            EditText editNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editNickName == null) {
                break missingId;
            }

            id = R.id.editSignature;
            EditText editSignature = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editSignature == null) {
                break missingId;
            }

            id = R.id.ivInviteView;
            ImageView ivInviteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInviteView == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Reached only after the null check above, so CommonTitleBinding.bind is never handed
            // a null view.
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.pbProgress;
            ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            CenterRadioButton rbFemale = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rbMale;
            CenterRadioButton rbMale = (CenterRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.rgType;
            RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ScrollView scrollLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.svHead;
            SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (svHead == null) {
                break missingId;
            }

            id = R.id.tvBirthdays;
            TextView tvBirthdays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdays == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tvInviteTitle;
            TextView tvInviteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvSignCount;
            TextView tvSignCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignCount == null) {
                break missingId;
            }

            id = R.id.tvSignTitle;
            TextView tvSignTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignTitle == null) {
                break missingId;
            }

            // All lookups succeeded by this point, so the constructor receives only non-null
            // references.
            return new ActivityRegisterInfoBinding((RelativeLayout) rootView, btConfirm, clInviteRoot,
                    clSignature, editInviteCode, editNickName, editSignature, ivInviteView,
                    binding_layoutTitle, pbProgress, rbFemale, rbMale, rgType, scrollLayout, svHead,
                    tvBirthdays, tvCountry, tvInviteTitle, tvSignCount, tvSignTitle);
        }
        // Only a break leads here. Example: if tvCountry is missing, every lookup from btConfirm
        // through tvBirthdays succeeds, id is R.id.tvCountry at the break, and the message carries
        // its full resource name. tvInviteTitle, tvSignCount and tvSignTitle are then never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
