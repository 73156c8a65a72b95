/*
 * Binds the item_task_record layout: a ConstraintLayout row with a barrier, an avatar image, text
 * views, a RecyclerView and an included sub-layout. inflate builds the tree and passes its root to
 * bind. bind resolves the required children in a fixed order and stops at the first missing one,
 * throwing NullPointerException with its resource name. The included part is wrapped in its own
 * IncludeItemTimeBinding, so callers reach its views through includeTime rather than through this
 * class.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Nested binding for the included layout, built from the view found under R.id.includeTime.
   */
  @NonNull
  public final IncludeItemTimeBinding includeTime;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final BoldTextView tvUserName;

  private ItemTaskRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull IncludeItemTimeBinding includeTime, @NonNull RecyclerView rcyView,
      @NonNull SimpleDraweeView svHead, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDiamond, @NonNull BoldTextView tvUserName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includeTime = includeTime;
    this.rcyView = rcyView;
    this.svHead = svHead;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred so that the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.item_task_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses the ID constant from the Material library's R class rather than the app's
      // own R class.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.includeTime;
      // The included layout's root carries the includeTime ID, so it is found here as a plain View
      // before being bound.
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      // This call runs only after the null check, so IncludeItemTimeBinding.bind never receives
      // null from this method. Anything it throws propagates out of this bind.
      IncludeItemTimeBinding binding_includeTime = IncludeItemTimeBinding.bind(includeTime);

      id = R.id.rcyView;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      AppCompatTextView tvDiamond =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      BoldTextView tvUserName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemTaskRecordBinding((ConstraintLayout) rootView, barrier, binding_includeTime,
          rcyView, svHead, tvDesc, tvDiamond, tvUserName);
    }
    // For example, if rcyView is missing, the barrier and includeTime steps have already succeeded
    // and id is R.id.rcyView, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
