/*
 * Binds a ConstraintLayout root that holds a RecyclerView (rcyView), a SimpleDraweeView
 * (svContent) and an AppCompatTextView (tvDesc). Callers get an instance from either inflate
 * overload, both of which end in bind, or by calling bind on a view they already have. bind checks
 * the three children in order and builds the binding through the private constructor only when all
 * are present. Otherwise it throws with the resource name of the first absent child.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvitation1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SimpleDraweeView svContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed its
   * lookups.
   */
  private ItemInvitation1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView, @NonNull SimpleDraweeView svContent,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.rcyView = rcyView;
    this.svContent = svContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the returned root has no parent, and the caller must add
    // getRoot somewhere for it to appear.
    View root = inflater.inflate(2131493114, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitation1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.sv_content;
      SimpleDraweeView svContent =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The layout must declare tv_desc as AppCompatTextView or a subclass, or this cast throws
      // ClassCastException.
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a ConstraintLayout
      // top element.
      return new ItemInvitation1Binding((ConstraintLayout) rootView, rcyView, svContent, tvDesc);
    }
    // For example, a layout without sv_content makes this message end in :id/sv_content. tv_desc
    // is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
