/*
 * Binds an expandable section layout whose root is an ExpandableLayout containing a nested
 * ItemMyKingdomBaseBinding and a RecyclerView. inflate builds the tree and passes the root to
 * bind. bind takes the root itself as expandableLayout, binds the included child through
 * ItemMyKingdomBaseBinding.bind, and finds the RecyclerView. It returns the holder or throws
 * NullPointerException naming the first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.expand.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeExpandableRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  /**
   * This is the same object as rootView, so it is obtained by a cast rather than a search.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Wraps the included view. Its own children are resolved by ItemMyKingdomBaseBinding.bind, not
   * by this class.
   */
  @NonNull
  public final ItemMyKingdomBaseBinding includeKingdomChild;

  @NonNull
  public final RecyclerView rcyViewChild;

  private IncludeExpandableRecyclerviewBinding(@NonNull ExpandableLayout rootView,
      @NonNull ExpandableLayout expandableLayout,
      @NonNull ItemMyKingdomBaseBinding includeKingdomChild,
      @NonNull RecyclerView rcyViewChild) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.includeKingdomChild = includeKingdomChild;
    this.rcyViewChild = rcyViewChild;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the ExpandableLayout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.include_expandable_recyclerview, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpandableRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child is searched.
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

      id = R.id.include_kingdom_child;
      View includeKingdomChild = ViewBindings.findChildViewById(rootView, id);
      if (includeKingdomChild == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so any error from the nested bind surfaces ahead of a
      // missing rcy_view_child.
      ItemMyKingdomBaseBinding binding_includeKingdomChild = ItemMyKingdomBaseBinding.bind(includeKingdomChild);

      id = R.id.rcy_view_child;
      RecyclerView rcyViewChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewChild == null) {
        break missingId;
      }

      return new IncludeExpandableRecyclerviewBinding((ExpandableLayout) rootView, expandableLayout,
          binding_includeKingdomChild, rcyViewChild);
    }
    // Reached only by a break, with id naming the child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
