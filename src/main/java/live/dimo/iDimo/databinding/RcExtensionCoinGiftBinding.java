/*
 * Exposes the views of rc_extension_coin_gift under a ConstraintLayout root: a RecyclerView, a
 * confirm TextView and a CenterTextView. Both inflate overloads end in bind, which resolves the
 * three IDs and is the only caller of the private constructor.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class RcExtensionCoinGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CenterTextView tvDiamondValue;

  private RcExtensionCoinGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView, @NonNull TextView tvConfirm,
      @NonNull CenterTextView tvDiamondValue) {
    this.rootView = rootView;
    this.rcyView = rcyView;
    this.tvConfirm = tvConfirm;
    this.tvDiamondValue = tvDiamondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionCoinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionCoinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater. addView below
    // attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rc_extension_coin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionCoinGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rcy_view, tv_confirm, then tv_diamond_value. On the first null the break skips
    // the return with id set to that ID. A view of the wrong class throws ClassCastException at
    // its cast instead.
    missingId: {
      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value;
      CenterTextView tvDiamondValue = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      return new RcExtensionCoinGiftBinding((ConstraintLayout) rootView, rcyView, tvConfirm,
          tvDiamondValue);
    }
    // Builds the message from the resource name of id. A missing tv_confirm, for example, is
    // reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
