/*
 * Wraps a ConstraintLayout root that holds one WrapContentRecyclerView, rcyRegional. inflate
 * creates the tree and delegates to bind, which finds the child by ID and builds the binding. Both
 * routes produce the same kind of object, so code that already holds an inflated view can call
 * bind directly.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.WrapContentRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendRegionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapContentRecyclerView rcyRegional;

  private ItemHomeRecommendRegionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentRecyclerView rcyRegional) {
    this.rootView = rootView;
    this.rcyRegional = rcyRegional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendRegionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendRegionalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rcy_regional;
      // The cast needs the view with this ID to be declared as WrapContentRecyclerView or a
      // subclass. Any other type throws ClassCastException here, not the missing-view error below.
      WrapContentRecyclerView rcyRegional =
          (WrapContentRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyRegional == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a view whose top element is a
      // ConstraintLayout.
      return new ItemHomeRecommendRegionalBinding((ConstraintLayout) rootView, rcyRegional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
