/*
 * Holds typed, final references to the views of the activity_login layout, so callers can reach
 * them without searching. inflate builds the layout and passes its root to bind. bind looks up ten
 * required children by id in a fixed order and reuses the root itself as clRoot. It throws a
 * NullPointerException naming the first view it cannot find. Once every lookup succeeds, the
 * private constructor stores the references and the object keeps no other state.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts it that way; getRoot() returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it, so
   * clRoot and getRoot() always match.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAccountLogin;

  @NonNull
  public final RelativeLayout llFacebookLogin;

  @NonNull
  public final RelativeLayout llGoogleLogin;

  @NonNull
  public final ConstraintLayout llPrivacyPolicy;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so instances exist only through bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAccountLogin, @NonNull RelativeLayout llFacebookLogin,
      @NonNull RelativeLayout llGoogleLogin, @NonNull ConstraintLayout llPrivacyPolicy,
      @NonNull SimpleDraweeView svBg, @NonNull TextView tvAnd, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llAccountLogin = llAccountLogin;
    this.llFacebookLogin = llFacebookLogin;
    this.llGoogleLogin = llGoogleLogin;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.svBg = svBg;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater never attaches; parent only
    // provides layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent together with true fails at addView, so both must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Any failed lookup breaks here to the throw below; falling off the end of the block is
    // impossible because it ends in a return.
    missingId: {
      id = R.id.cbPrivacy;
      // The cast assumes the view with this id is a CheckBox; another type throws
      // ClassCastException rather than reaching the missing-view path.
      CheckBox cbPrivacy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      // No lookup and no null check, so this step can never break out; it fails only if the root
      // is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAccountLogin;
      LinearLayout llAccountLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAccountLogin == null) {
        break missingId;
      }

      id = R.id.llFacebookLogin;
      RelativeLayout llFacebookLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFacebookLogin == null) {
        break missingId;
      }

      id = R.id.llGoogleLogin;
      RelativeLayout llGoogleLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      ConstraintLayout llPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      // Order matters for the message: if svBg and tvAnd were both missing, id holds R.id.svBg at
      // the break, and the error ends in id/svBg.
      id = R.id.svBg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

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

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root is cast again here; clRoot is passed as well, so the same instance fills two
      // fields.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbPrivacy, clRoot, ivLogo,
          llAccountLogin, llFacebookLogin, llGoogleLogin, llPrivacyPolicy, svBg, tvAnd,
          tvPrivacyPolicy, tvUserAgreement);
    }
    // Runs only after a break, with id naming the lookup that came up empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
