/*
 * Wraps the item_cp_male layout: after inflation, bind resolves nineteen required children into
 * public final fields. They are grouped as four ring images, five lace images, five
 * SimpleDraweeView portraits and five SVGAImageView dress-up views. inflate always routes through
 * bind, which checks the views one by one and creates the instance through the private constructor
 * only after the last one is found. Any missing child stops the sequence and raises a
 * NullPointerException naming that id, so a returned object never has a null field.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCpMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ring fields run 1 to 4 with no ivRing0, while the lace, portrait and dress-up groups run 0 to
   * 4. Code that picks a view by the same index in every group has no ring for index 0.
   */
  @NonNull
  public final ImageView ivRing1;

  @NonNull
  public final ImageView ivRing2;

  @NonNull
  public final ImageView ivRing3;

  @NonNull
  public final ImageView ivRing4;

  /**
   * Lace views are bound as plain ImageView, so any ImageView subclass in the layout passes the
   * cast.
   */
  @NonNull
  public final ImageView lace0;

  @NonNull
  public final ImageView lace1;

  @NonNull
  public final ImageView lace2;

  @NonNull
  public final ImageView lace3;

  @NonNull
  public final ImageView lace4;

  @NonNull
  public final SimpleDraweeView svPortrait0;

  @NonNull
  public final SimpleDraweeView svPortrait1;

  @NonNull
  public final SimpleDraweeView svPortrait2;

  @NonNull
  public final SimpleDraweeView svPortrait3;

  @NonNull
  public final SimpleDraweeView svPortrait4;

  /**
   * Dress-up views are SVGAImageView in this layout, unlike the SimpleDraweeView fields under the
   * same ids in the base and my-item bindings.
   */
  @NonNull
  public final SVGAImageView svgaDressUp0;

  @NonNull
  public final SVGAImageView svgaDressUp1;

  @NonNull
  public final SVGAImageView svgaDressUp2;

  @NonNull
  public final SVGAImageView svgaDressUp3;

  @NonNull
  public final SVGAImageView svgaDressUp4;

  /**
   * Twenty arguments, the root plus nineteen children, are stored unchanged. The parameter order
   * must match the call at the end of bind: many arguments share a type, so a swap would still
   * compile without error.
   */
  private ItemCpMaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRing1,
      @NonNull ImageView ivRing2, @NonNull ImageView ivRing3, @NonNull ImageView ivRing4,
      @NonNull ImageView lace0, @NonNull ImageView lace1, @NonNull ImageView lace2,
      @NonNull ImageView lace3, @NonNull ImageView lace4, @NonNull SimpleDraweeView svPortrait0,
      @NonNull SimpleDraweeView svPortrait1, @NonNull SimpleDraweeView svPortrait2,
      @NonNull SimpleDraweeView svPortrait3, @NonNull SimpleDraweeView svPortrait4,
      @NonNull SVGAImageView svgaDressUp0, @NonNull SVGAImageView svgaDressUp1,
      @NonNull SVGAImageView svgaDressUp2, @NonNull SVGAImageView svgaDressUp3,
      @NonNull SVGAImageView svgaDressUp4) {
    this.rootView = rootView;
    this.ivRing1 = ivRing1;
    this.ivRing2 = ivRing2;
    this.ivRing3 = ivRing3;
    this.ivRing4 = ivRing4;
    this.lace0 = lace0;
    this.lace1 = lace1;
    this.lace2 = lace2;
    this.lace3 = lace3;
    this.lace4 = lace4;
    this.svPortrait0 = svPortrait0;
    this.svPortrait1 = svPortrait1;
    this.svPortrait2 = svPortrait2;
    this.svPortrait3 = svPortrait3;
    this.svPortrait4 = svPortrait4;
    this.svgaDressUp0 = svgaDressUp0;
    this.svgaDressUp1 = svgaDressUp1;
    this.svgaDressUp2 = svgaDressUp2;
    this.svgaDressUp3 = svgaDressUp3;
    this.svgaDressUp4 = svgaDressUp4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // inflater then returns the item root itself for bind.
    View root = inflater.inflate(R.layout.item_cp_male, parent, false);
    // A true attachToParent with a null parent fails at addView, because the parent is used
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpMaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_ring1;
      ImageView ivRing1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRing1 == null) {
        break missingId;
      }

      id = R.id.iv_ring2;
      ImageView ivRing2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRing2 == null) {
        break missingId;
      }

      id = R.id.iv_ring3;
      ImageView ivRing3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRing3 == null) {
        break missingId;
      }

      id = R.id.iv_ring4;
      ImageView ivRing4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRing4 == null) {
        break missingId;
      }

      id = R.id.lace0;
      ImageView lace0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lace0 == null) {
        break missingId;
      }

      id = R.id.lace1;
      ImageView lace1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lace1 == null) {
        break missingId;
      }

      id = R.id.lace2;
      ImageView lace2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lace2 == null) {
        break missingId;
      }

      id = R.id.lace3;
      ImageView lace3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lace3 == null) {
        break missingId;
      }

      id = R.id.lace4;
      ImageView lace4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lace4 == null) {
        break missingId;
      }

      // From here on, the ids match those used by the other cp item bindings, but each binding
      // looks them up only within its own root.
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

      id = R.id.sv_portrait2;
      SimpleDraweeView svPortrait2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svPortrait2 == null) {
        break missingId;
      }

      id = R.id.sv_portrait3;
      SimpleDraweeView svPortrait3 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svPortrait3 == null) {
        break missingId;
      }

      id = R.id.sv_portrait4;
      SimpleDraweeView svPortrait4 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svPortrait4 == null) {
        break missingId;
      }

      // A dress-up id that resolves to a SimpleDraweeView in this layout throws ClassCastException
      // here rather than the missing-view error.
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

      id = R.id.svga_dress_up2;
      SVGAImageView svgaDressUp2 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp2 == null) {
        break missingId;
      }

      id = R.id.svga_dress_up3;
      SVGAImageView svgaDressUp3 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp3 == null) {
        break missingId;
      }

      id = R.id.svga_dress_up4;
      SVGAImageView svgaDressUp4 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp4 == null) {
        break missingId;
      }

      // The cast of rootView comes last, after all nineteen lookups, so a root that is not a
      // ConstraintLayout is detected only once every child has been found.
      return new ItemCpMaleBinding((ConstraintLayout) rootView, ivRing1, ivRing2, ivRing3, ivRing4,
          lace0, lace1, lace2, lace3, lace4, svPortrait0, svPortrait1, svPortrait2, svPortrait3,
          svPortrait4, svgaDressUp0, svgaDressUp1, svgaDressUp2, svgaDressUp3, svgaDressUp4);
    }
    // id holds the failing lookup's value, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
