/*
 * Inflates or binds the item_cp_female layout and exposes four required children as final fields:
 * two SimpleDraweeView portraits and two SVGAImageView dress-up views. inflate passes the new root
 * to bind, which returns an instance only when all four are found and otherwise throws with the
 * missing id's name.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCpFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svPortrait0;

  @NonNull
  public final SimpleDraweeView svPortrait1;

  /**
   * Same svga_dress_up0 id as in the base and my-item bindings, but here the view must be an
   * SVGAImageView or the cast in bind fails.
   */
  @NonNull
  public final SVGAImageView svgaDressUp0;

  @NonNull
  public final SVGAImageView svgaDressUp1;

  private ItemCpFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svPortrait0, @NonNull SimpleDraweeView svPortrait1,
      @NonNull SVGAImageView svgaDressUp0, @NonNull SVGAImageView svgaDressUp1) {
    this.rootView = rootView;
    this.svPortrait0 = svPortrait0;
    this.svPortrait1 = svPortrait1;
    this.svgaDressUp0 = svgaDressUp0;
    this.svgaDressUp1 = svgaDressUp1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-derived layout params while still
    // returning the item root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cp_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpFemaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.sv_portrait0;
      SimpleDraweeView svPortrait0 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svPortrait0 == null) {
        break missingId;
      }

      id = R.id.sv_portrait1;
      SimpleDraweeView svPortrait1 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svPortrait1 == null) {
        break missingId;
      }

      id = R.id.svga_dress_up0;
      SVGAImageView svgaDressUp0 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp0 == null) {
        break missingId;
      }

      id = R.id.svga_dress_up1;
      SVGAImageView svgaDressUp1 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast needs a ConstraintLayout
      // as the layout's top element.
      return new ItemCpFemaleBinding((ConstraintLayout) rootView, svPortrait0, svPortrait1,
          svgaDressUp0, svgaDressUp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
