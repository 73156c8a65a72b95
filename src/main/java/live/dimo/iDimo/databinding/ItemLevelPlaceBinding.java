/*
 * Binds the small item_level_place layout, whose ConstraintLayout root holds three required
 * SimpleDraweeViews with the ids sv_charm, sv_head and sv_rich. inflate builds the tree, and bind
 * resolves the three children in that order. bind returns a binding only when all three are there;
 * otherwise it throws with the name of the first absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLevelPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svCharm;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final SimpleDraweeView svRich;

  private ItemLevelPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svCharm, @NonNull SimpleDraweeView svHead,
      @NonNull SimpleDraweeView svRich) {
    this.rootView = rootView;
    this.svCharm = svCharm;
    this.svHead = svHead;
    this.svRich = svRich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPlaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step records id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.sv_charm;
      SimpleDraweeView svCharm = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_charm);
      if (svCharm == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_head);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.sv_rich;
      SimpleDraweeView svRich = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_rich);
      if (svRich == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; calling bind on any other root type
      // throws ClassCastException even if all three children exist.
      return new ItemLevelPlaceBinding((ConstraintLayout) rootView, svCharm, svHead, svRich);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
