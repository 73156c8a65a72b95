/*
 * Binds a two-button layout whose ConstraintLayout root holds two CenterTextViews, tvFollow and
 * tvGreet. inflate builds the tree and passes the root to bind. bind finds both views by id,
 * follow first, and returns the holder, or throws NullPointerException naming the first missing
 * id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFollowGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterTextView tvFollow;

  @NonNull
  public final CenterTextView tvGreet;

  private IncludeFollowGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterTextView tvFollow, @NonNull CenterTextView tvGreet) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.tvGreet = tvGreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFollowGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFollowGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attach is false so the inflated root is returned
    // to bind.
    View root = inflater.inflate(R.layout.include_follow_greet, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFollowGreetBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // If both views are absent, only tv_follow is named, because the search stops at the first
    // null.
    missingId: {
      id = R.id.tv_follow;
      CenterTextView tvFollow = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_greet;
      CenterTextView tvGreet = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      // The root is cast only after both children have been found, so a root of another type
      // throws ClassCastException here.
      return new IncludeFollowGreetBinding((ConstraintLayout) rootView, tvFollow, tvGreet);
    }
    // id still holds the id of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
