/*
 * Gives typed access to a ConstraintLayout root and its two RecyclerView children, rcyView1 and
 * rcyView2. Both inflate overloads build the view tree and pass the new root to bind. bind looks
 * up each child by ID, casts it and hands everything to the private constructor, so an instance
 * exists only when both children were found. getRoot returns the same root so callers can add it
 * to a hierarchy or a list holder.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendGmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView1;

  @NonNull
  public final RecyclerView rcyView2;

  private ItemHomeRecommendGmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView1, @NonNull RecyclerView rcyView2) {
    this.rootView = rootView;
    this.rcyView1 = rcyView1;
    this.rcyView2 = rcyView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHomeRecommendGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below. A non-null
    // parent still lets the root's layout attributes be resolved against it. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131493109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendGmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rcy_view_1;
      RecyclerView rcyView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView1 == null) {
        break missingId;
      }

      id = R.id.rcy_view_2;
      RecyclerView rcyView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView2 == null) {
        break missingId;
      }

      return new ItemHomeRecommendGmBinding((ConstraintLayout) rootView, rcyView1, rcyView2);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:type/entry
    // string. For example, a missing rcy_view_2 gives a message ending in :id/rcy_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
