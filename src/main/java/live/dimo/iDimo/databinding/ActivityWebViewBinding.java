/*
 * Binds the activity_web_view layout, whose RelativeLayout root holds an included title bar, a
 * pull-to-refresh container, a progress bar, a FixWebView, and two further RelativeLayouts under
 * video_layout and non_video_layout. bind finds each child by ID, wraps the title in a
 * CommonTitleBinding, reuses the root itself for rlRoot, and throws naming the first missing ID.
 * inflate only creates the tree and delegates to bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FixWebView;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView, so getRoot() and rlRoot are interchangeable.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final FixWebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RelativeLayout nonVideoLayout,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout videoLayout,
      @NonNull FixWebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.nonVideoLayout = nonVideoLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's root, not the
    // parent; attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_title, non_video_layout, progress_bar, refresh_layout,
    // video_layout, web_view, and the first null one is reported. rl_root has no lookup because
    // findChildViewById only searches beneath the root and could never return the root itself.
    missingId: {
      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      RelativeLayout nonVideoLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.non_video_layout);
      if (nonVideoLayout == null) {
        id = R.id.non_video_layout;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // The cast requires refresh_layout to be a SwipeRefreshLayout; a mismatch throws a
      // ClassCastException instead of taking the missing-ID path.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }

      // The root view itself is the rl_root layout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      RelativeLayout videoLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.video_layout);
      if (videoLayout == null) {
        id = R.id.video_layout;
        break missingId;
      }

      // FixWebView is the app's own class, and the view under web_view must be one for this cast
      // to succeed.
      FixWebView webView = (FixWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, binding_layoutTitle,
          nonVideoLayout, progressBar, refreshLayout, rlRoot, videoLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
