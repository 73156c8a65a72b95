/*
 * Binds a searchable list dialog, exposing a search field, a clear button, an index scroll bar, a
 * list and cancel and confirm buttons as typed fields. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves the children in a fixed order and stops at the first
 * missing one with a NullPointerException that names its resource. The root is exposed twice, as
 * getRoot and as llRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.widget.IndexScrollBarView;

import androidx.viewbinding.ViewBindings;

public final class DialogListDataSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final IndexScrollBarView indexScrollBar;

  @NonNull
  public final ImageView ivClear;

  /**
   * The same object as rootView; unlike the other public fields it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogListDataSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull IndexScrollBarView indexScrollBar,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcyView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.indexScrollBar = indexScrollBar;
    this.ivClear = ivClear;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.rcyView = rcyView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDataSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(2131492986, parent, false);
    // NullPointerException here if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView; a view
   * whose class differs from its field throws ClassCastException.
   */
  @NonNull
  public static DialogListDataSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the right view; with editSearch
      // found and indexScrollBar absent, the message names the indexScrollBar resource.
      id = 2131296621;
      EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = 2131296758;
      IndexScrollBarView indexScrollBar = (IndexScrollBarView) ViewBindings.findChildViewById(rootView, id);
      if (indexScrollBar == null) {
        break missingId;
      }

      id = 2131296801;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Placed after the first three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only if those three were found; if one of them is absent, the
      // missing-view exception is raised first.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = 2131296995;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = 2131297392;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = 2131297753;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131297761;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Repeats the cast already done for llRoot, so it cannot fail at this point.
      return new DialogListDataSelectBinding((ConstraintLayout) rootView, editSearch, indexScrollBar,
          ivClear, llRoot, llSearch, rcyView, tvCancel, tvConfirm);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
