/*
 * Binds a small dialog layout made of a title, a list and an included button row into typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the included layout and
 * binds it through IncludeBtnTwoBinding, then finds the list and the title, and throws a
 * NullPointerException naming the first id that is missing. A returned binding always has all
 * three fields set.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogListCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the button row's own children are reached through it.
   */
  @NonNull
  public final IncludeBtnTwoBinding includeBtnTwo;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvTitle;

  private DialogListCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBtnTwoBinding includeBtnTwo, @NonNull RecyclerView rcyView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeBtnTwo = includeBtnTwo;
    this.rcyView = rcyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false at this step, the inflated root is returned even when a parent is
    // given.
    View root = inflater.inflate(2131492985, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296745;
      // Found first as a plain View; binding it through IncludeBtnTwoBinding only happens once the
      // view is known to exist.
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnTwo == null) {
        break missingId;
      }
      IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);

      id = 2131297392;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new DialogListCheckBinding((ConstraintLayout) rootView, binding_includeBtnTwo, rcyView,
          tvTitle);
    }
    // For example, if the included layout and the list are found but the title is not, this names
    // the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
