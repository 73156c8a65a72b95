/*
 * View binding for the about-me screen layout. It inflates the layout or wraps an existing view,
 * then looks up by id the logo, the title bar, the cancel-account, update-check and rating rows,
 * and the privacy, agreement and version texts, exposing each as a final field. inflate always
 * passes through bind, which either returns a binding with every field set or throws, so no field
 * is ever null. The title bar is an included layout, wrapped in its own CommonTitleBinding rather
 * than held as a plain View.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlCheckForUpdates;

  @NonNull
  public final RelativeLayout rlRatingApps;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RelativeLayout rlCancelAccount,
      @NonNull RelativeLayout rlCheckForUpdates, @NonNull RelativeLayout rlRatingApps,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutTitle = layoutTitle;
    this.rlCancelAccount = rlCancelAccount;
    this.rlCheckForUpdates = rlCheckForUpdates;
    this.rlRatingApps = rlRatingApps;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent, then adds it by
    // hand when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in a fixed order, and id is set before each lookup so that it names
      // the view that failed. Example: if only tv_version is absent, the first seven lookups
      // succeed and id holds R.id.tv_version at the throw.
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title layout is bound right after it is found, before the remaining rows are
      // looked up.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.rl_cancel_account;
      RelativeLayout rlCancelAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_check_for_updates;
      RelativeLayout rlCheckForUpdates = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.rl_rating_apps;
      RelativeLayout rlRatingApps = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRatingApps == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the root type this binding declares for the layout.
      return new ActivityAboutMeBinding((LinearLayout) rootView, ivLogo, binding_layoutTitle,
          rlCancelAccount, rlCheckForUpdates, rlRatingApps, tvPrivacyPolicy, tvUserAgreement,
          tvVersion);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
