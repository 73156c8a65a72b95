/*
 * Binds a row layout whose ConstraintLayout root holds an AppCompatImageView, an AppCompatTextView
 * and a plain View. inflate creates the tree and hands the root to bind. bind finds the three
 * children by id in that order and returns the holder, or throws NullPointerException naming the
 * first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeItemTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * Typed as a plain View, so any kind of view with that id satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  private IncludeItemTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvInfo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvInfo = tvInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated ConstraintLayout, not parent, comes back and is passed to
    // bind.
    View root = inflater.inflate(R.layout.include_item_time, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemTimeBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // The search stops at the first null. A missing iv_more is reported even if tv_info and
    // view_line are also absent.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new IncludeItemTimeBinding((ConstraintLayout) rootView, ivMore, tvInfo, viewLine);
    }
    // Reached only by a break, with id naming the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
