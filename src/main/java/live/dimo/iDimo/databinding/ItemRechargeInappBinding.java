/*
 * Binds the item_recharge_inapp layout by resolving the tvDiamond text view and the bold tvPrice
 * view under a ConstraintLayout root; inflate creates the layout, then calls bind, which checks
 * tv_diamond and then tv_price and throws if either is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeInappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final BoldTextView tvPrice;

  private ItemRechargeInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDiamond, @NonNull BoldTextView tvPrice) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_inapp, parent, false);
    // A true value needs a non-null parent, otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeInappBinding bind(@NonNull View rootView) {
    int id;
    // Because tv_diamond is checked first, a layout missing both views reports tv_diamond.
    missingId: {
      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tvPrice must be a BoldTextView; any other view type under tv_price gives
      // ClassCastException.
      BoldTextView tvPrice = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemRechargeInappBinding((ConstraintLayout) rootView, tvDiamond, tvPrice);
    }
    // Maps the last assigned id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
