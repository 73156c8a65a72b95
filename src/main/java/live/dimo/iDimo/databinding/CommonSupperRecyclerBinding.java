/*
 * Binds a RelativeLayout whose single required child is a SuperRecyclerView. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the recycler and casts it, and throws
 * with the id's resource name if the recycler is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class CommonSupperRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperRecyclerView rcyView;

  @NonNull
  public final RelativeLayout rlRoot;

  private CommonSupperRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperRecyclerView rcyView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rcyView = rcyView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSupperRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSupperRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_supper_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSupperRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcy_view;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // SuperRecyclerView.
      SuperRecyclerView rcyView = (SuperRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // rlRoot is the root view itself, so both fields point at one RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new CommonSupperRecyclerBinding((RelativeLayout) rootView, rcyView, rlRoot);
    }
    // This is reached only through break, when id still holds R.id.rcy_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
