/*
 * Binds the item_level_vip layout, which pairs a SimpleDraweeView with an SVGAImageView from the
 * SVGA player library inside a ConstraintLayout root. The inflate overloads and bind all lead to
 * one private constructor, which is reached only after both children have been found by id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLevelVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svIcon;

  /**
   * SVGAImageView comes from the svgaplayer library; the layout must declare that class under
   * svga_icon for the cast in bind to succeed.
   */
  @NonNull
  public final SVGAImageView svgaIcon;

  private ItemLevelVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svIcon, @NonNull SVGAImageView svgaIcon) {
    this.rootView = rootView;
    this.svIcon = svIcon;
    this.svgaIcon = svgaIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, it is added to parent
    // afterwards, using the layout params that parent produced during inflation.
    View root = inflater.inflate(R.layout.item_level_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.svga_icon;
      SVGAImageView svgaIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svga_icon);
      if (svgaIcon == null) {
        break missingId;
      }

      return new ItemLevelVipBinding((ConstraintLayout) rootView, svIcon, svgaIcon);
    }
    // With two lookups, the message names sv_icon if that view is absent, and svga_icon otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
