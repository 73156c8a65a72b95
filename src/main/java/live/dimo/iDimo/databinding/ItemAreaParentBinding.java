/*
 * Binds the item_area_parent layout to its ConstraintLayout root, which is exposed both through
 * getRoot and as clRoot, plus a RecyclerView and a BoldTextView name label. inflate creates the
 * tree and delegates to bind. bind checks the two child ids in order and fails on the first one
 * that is absent.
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
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAreaParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final BoldTextView tvName;

  private ItemAreaParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rcyView,
      @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rcyView = rcyView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_area_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaParentBinding bind(@NonNull View rootView) {
    // The root doubles as clRoot. The cast happens before any lookup, so a root of another type
    // throws ClassCastException before children are checked.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // id records the current lookup, so the exception names rcy_view or tv_name, whichever is
    // missing first.
    missingId: {
      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_view);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // rootView and clRoot are passed as separate arguments but refer to one view.
      return new ItemAreaParentBinding((ConstraintLayout) rootView, clRoot, rcyView, tvName);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
