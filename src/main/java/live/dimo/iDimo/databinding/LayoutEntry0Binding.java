/*
 * Wraps the layout_entry_0 layout in a holder with typed references to its two level text views
 * and its user-name view. Both inflate overloads create the view tree and then pass it to bind,
 * and callers that already have the view can call bind directly. bind finds each required child by
 * id and builds an immutable holder, or stops at the first child it cannot find. getRoot and
 * marqueeRoot return the same ConstraintLayout.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutEntry0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout marqueeRoot;

  @NonNull
  public final TextView tvLevel0;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final AppCompatTextView tvUserName;

  private LayoutEntry0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout marqueeRoot, @NonNull TextView tvLevel0,
      @NonNull TextView tvLevel1, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.marqueeRoot = marqueeRoot;
    this.tvLevel0 = tvLevel0;
    this.tvLevel1 = tvLevel1;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntry0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntry0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because an attaching inflate
    // would return the parent instead of the new root. The view is added by hand afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_entry_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntry0Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view,
    // checked in the order tv_level_0, tv_level_1, tv_userName.
    missingId: {
      // The root itself is the marquee container, so it must be a ConstraintLayout or this cast
      // throws ClassCastException before any child is checked.
      ConstraintLayout marqueeRoot = (ConstraintLayout) rootView;

      id = R.id.tv_level_0;
      TextView tvLevel0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0 == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutEntry0Binding((ConstraintLayout) rootView, marqueeRoot, tvLevel0, tvLevel1,
          tvUserName);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
