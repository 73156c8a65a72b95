/*
 * Gives typed access to the views of the activity_setting layout. inflate turns the layout into a
 * view tree and hands it to bind. bind looks up each required child by ID, wraps the included
 * title view in its own CommonTitleBinding, and packs the results into an instance whose public
 * fields are final and non-null. getRoot returns the same LinearLayout that the lookups started
 * from, and a missing child makes bind throw rather than return a partial binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the layout_title view and passes it to
   * CommonTitleBinding.bind, so the title's own children are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlSingOut;

  @NonNull
  public final BoldTextView tvClearCache;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBlacklist, @NonNull RelativeLayout rlCancelAccount,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlSingOut,
      @NonNull BoldTextView tvClearCache) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rlAboutUs = rlAboutUs;
    this.rlBlacklist = rlBlacklist;
    this.rlCancelAccount = rlCancelAccount;
    this.rlClearCache = rlClearCache;
    this.rlSingOut = rlSingOut;
    this.tvClearCache = tvClearCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-supplied LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, which skips the
    // constructor. The lookups run in a fixed order, so if rl_blacklist and tv_clear_cache were
    // both absent, the error would name rl_blacklist.
    missingId: {
      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      RelativeLayout rlAboutUs = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_about_us);
      if (rlAboutUs == null) {
        id = R.id.rl_about_us;
        break missingId;
      }

      RelativeLayout rlBlacklist = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_blacklist);
      if (rlBlacklist == null) {
        id = R.id.rl_blacklist;
        break missingId;
      }

      RelativeLayout rlCancelAccount = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_cancel_account);
      if (rlCancelAccount == null) {
        id = R.id.rl_cancel_account;
        break missingId;
      }

      RelativeLayout rlClearCache = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_clear_cache);
      if (rlClearCache == null) {
        id = R.id.rl_clear_cache;
        break missingId;
      }

      RelativeLayout rlSingOut = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_sing_out);
      if (rlSingOut == null) {
        id = R.id.rl_sing_out;
        break missingId;
      }

      BoldTextView tvClearCache = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_clear_cache);
      if (tvClearCache == null) {
        id = R.id.tv_clear_cache;
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, binding_layoutTitle, rlAboutUs,
          rlBlacklist, rlCancelAccount, rlClearCache, rlSingOut, tvClearCache);
    }
    // getResourceName turns the numeric ID into a readable name of the form
    // package:id/rl_blacklist for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
