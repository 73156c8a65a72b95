/*
 * Binds the layout_float_game tree, whose root is a FloatViewBall holding a titled panel with
 * close and minimize icons, a loading bar and a web view inside a RelativeLayout. The inflate
 * overloads create that tree and pass it to bind, which checks each required child in turn and
 * returns a holder of final references or throws on the first one missing. The root appears twice,
 * as getRoot() and as flBall, so changes to either reference affect one and the same view.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FixWebView;
import live.dimo.iDimo.widget.FloatViewBall;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFloatGameBinding implements ViewBinding {
  @NonNull
  private final FloatViewBall rootView;

  @NonNull
  public final ConstraintLayout clGame;

  /**
   * Same object as the root, kept as its own field so callers can reach the ball under its layout
   * id name.
   */
  @NonNull
  public final FloatViewBall flBall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FixWebView webView;

  private LayoutFloatGameBinding(@NonNull FloatViewBall rootView,
      @NonNull ConstraintLayout clGame, @NonNull FloatViewBall flBall,
      @NonNull ImageView ivClose, @NonNull ImageView ivMinimize,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout rlWebView,
      @NonNull AppCompatTextView tvTitle, @NonNull FixWebView webView) {
    this.rootView = rootView;
    this.clGame = clGame;
    this.flBall = flBall;
    this.ivClose = ivClose;
    this.ivMinimize = ivMinimize;
    this.loadingBar = loadingBar;
    this.rlWebView = rlWebView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FloatViewBall getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the floating view unattached, so the caller chooses the container, for example adding
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method gets the FloatViewBall root back, not the parent.
    // Attaching then happens through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the first missing child. The
    // order is cl_game, iv_close, iv_minimize, loadingBar, rl_webView, tv_title, webView.
    missingId: {
      id = R.id.cl_game;
      ConstraintLayout clGame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      // Runs after cl_game is found, so a root that is not a FloatViewBall throws
      // ClassCastException only once that first child exists.
      FloatViewBall flBall = (FloatViewBall) rootView;

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView ivMinimize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_webView;
      RelativeLayout rlWebView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWebView == null) {
        break missingId;
      }

      // This id is read from the io.rong.imkit R class, unlike the other lookups, which use the
      // app's own R class.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      FixWebView webView = (FixWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutFloatGameBinding((FloatViewBall) rootView, clGame, flBall, ivClose,
          ivMinimize, loadingBar, rlWebView, tvTitle, webView);
    }
    // The resource name, not the raw integer, goes into the message, so the failure can be traced
    // to an entry in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
