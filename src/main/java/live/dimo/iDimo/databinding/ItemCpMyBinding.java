/*
 * Inflates or binds the item_cp_my layout and exposes its seven required children as public final
 * fields: two portraits, two dress-up views and three bold text views. bind looks them up in
 * declaration order and builds the object only when every lookup succeeds. A missing child raises
 * a NullPointerException naming its id, so callers never see a partly filled binding.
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

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemCpMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svPortrait0;

  @NonNull
  public final SimpleDraweeView svPortrait1;

  /**
   * As in the base item, dress-up views here are SimpleDraweeView, not the SVGAImageView used
   * under the same ids in the male and female bindings.
   */
  @NonNull
  public final SimpleDraweeView svgaDressUp0;

  @NonNull
  public final SimpleDraweeView svgaDressUp1;

  @NonNull
  public final BoldTextView tvCpValue;

  @NonNull
  public final BoldTextView tvCpValueRank;

  @NonNull
  public final BoldTextView tvRank;

  /**
   * Only bind calls this, so the seven view arguments are always non-null when it runs.
   */
  private ItemCpMyBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView svPortrait0,
      @NonNull SimpleDraweeView svPortrait1, @NonNull SimpleDraweeView svgaDressUp0,
      @NonNull SimpleDraweeView svgaDressUp1, @NonNull BoldTextView tvCpValue,
      @NonNull BoldTextView tvCpValueRank, @NonNull BoldTextView tvRank) {
    this.rootView = rootView;
    this.svPortrait0 = svPortrait0;
    this.svPortrait1 = svPortrait1;
    this.svgaDressUp0 = svgaDressUp0;
    this.svgaDressUp1 = svgaDressUp1;
    this.tvCpValue = tvCpValue;
    this.tvCpValueRank = tvCpValueRank;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while the
    // inflater returns the item root. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_cp_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpMyBinding bind(@NonNull View rootView) {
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
      SimpleDraweeView svgaDressUp0 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp0 == null) {
        break missingId;
      }

      id = R.id.svga_dress_up1;
      SimpleDraweeView svgaDressUp1 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp1 == null) {
        break missingId;
      }

      // If all image views are found but tv_cp_value is absent, id equals R.id.tv_cp_value at the
      // break and the later message names it.
      id = R.id.tv_cp_value;
      BoldTextView tvCpValue = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpValue == null) {
        break missingId;
      }

      id = R.id.tv_cp_value_rank;
      BoldTextView tvCpValueRank = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpValueRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      BoldTextView tvRank = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemCpMyBinding((ConstraintLayout) rootView, svPortrait0, svPortrait1,
          svgaDressUp0, svgaDressUp1, tvCpValue, tvCpValueRank, tvRank);
    }
    // The resource name is resolved only on the failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
