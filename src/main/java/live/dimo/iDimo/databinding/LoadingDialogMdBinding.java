/*
 * Binds the loading_dialog_md layout: a progress bar and an info text under a RelativeLayout root.
 * The root is exposed twice, as rootView and as dialogView, and these are the same object. Only
 * the two children go through ID lookups in bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialogMdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView. bind takes it by casting the root rather than by an ID lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView tvLoadInfo;

  private LoadingDialogMdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogView, @NonNull ProgressBar loadingBar,
      @NonNull TextView tvLoadInfo) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadingBar = loadingBar;
    this.tvLoadInfo = tvLoadInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogMdBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a RelativeLayout therefore throws
    // ClassCastException before any missing-ID check runs.
    RelativeLayout dialogView = (RelativeLayout) rootView;

    int id;
    // On the first null lookup the break leaves id pointing at that view for the error message.
    // loading_bar is checked before tv_load_info.
    missingId: {
      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_load_info;
      TextView tvLoadInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadInfo == null) {
        break missingId;
      }

      return new LoadingDialogMdBinding((RelativeLayout) rootView, dialogView, loadingBar,
          tvLoadInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
