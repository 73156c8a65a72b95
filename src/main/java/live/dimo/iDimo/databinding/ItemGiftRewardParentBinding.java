/*
 * Wraps the item_gift_reward_parent layout and exposes its single RecyclerView through a typed
 * field. Callers either inflate the layout, which then passes the new tree to bind, or call bind
 * directly on a tree that already exists. bind looks up rcy_view under the root and casts the root
 * to ConstraintLayout, so the layout's top-level element must be of that type.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGiftRewardParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  private ItemGiftRewardParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRewardParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree with no layout params from a
    // container; the caller adds getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRewardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, and a true flag requires a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_gift_reward_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRewardParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left by a break, the error
      // below names the view that was not found.
      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      return new ItemGiftRewardParentBinding((ConstraintLayout) rootView, rcyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
