/*
 * Binds the views of the activity_login_psw layout into typed, final fields. inflate inflates the
 * layout and always passes the root on to bind. bind searches for each required child in a fixed
 * order, builds a nested CommonTitleBinding for the included title, and reuses the root itself as
 * llRoot. A missing view ends binding with a NullPointerException naming it; otherwise the private
 * constructor receives every reference.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginPswBinding implements ViewBinding {
  /**
   * Kept private; getRoot() exposes it as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText edtPswCode;

  @NonNull
  public final EditText etAccount;

  /**
   * A nested binding for the included title layout, not a view; its children are accessed through
   * its own fields.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout llPrivacyPolicy;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the cast root here instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final BoldTextView tvTitle1;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityLoginPswBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull CheckBox cbPrivacy, @NonNull EditText edtPswCode, @NonNull EditText etAccount,
      @NonNull CommonTitleBinding layoutTitle, @NonNull ConstraintLayout llPrivacyPolicy,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAnd, @NonNull TextView tvPrivacyPolicy,
      @NonNull BoldTextView tvTitle1, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cbPrivacy = cbPrivacy;
    this.edtPswCode = edtPswCode;
    this.etAccount = etAccount;
    this.layoutTitle = layoutTitle;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRoot = llRoot;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle1 = tvTitle1;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the result is never attached.
   */
  @NonNull
  public static ActivityLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call on purpose; parent here only informs the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_login_psw, parent, false);
    // parent.addView is called directly, so attachToParent must be false whenever parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPswBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Labelled block: each failed lookup jumps past the return to the error path.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.edtPswCode;
      EditText edtPswCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPswCode == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is looked up untyped since only its binding is kept.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // CommonTitleBinding.bind checks the title's own children, so a gap inside the title fails
      // here before llPrivacyPolicy is searched for.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.llPrivacyPolicy;
      ConstraintLayout llPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      // A cast of the root with no lookup or null check; it cannot break to the error path, and it
      // fails only with ClassCastException on a non-LinearLayout root.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAnd;
      TextView tvAnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Worked case: with tv_title1 and tvUserAgreement both absent, the block breaks at tv_title1
      // first, so the message ends in id/tv_title1 and the second absence goes unreported.
      id = R.id.tv_title1;
      BoldTextView tvTitle1 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // llRoot is passed twice, once as the root and once as the field, so getRoot() and llRoot
      // return the same instance.
      return new ActivityLoginPswBinding(llRoot, btConfirm, cbPrivacy, edtPswCode,
          etAccount, binding_layoutTitle, llPrivacyPolicy, llRoot, tvAnd, tvPrivacyPolicy, tvTitle1,
          tvUserAgreement);
    }
    // Reached only by a break, when id still holds the failing lookup, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
