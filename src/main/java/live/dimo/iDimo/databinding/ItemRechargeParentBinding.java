/*
 * Binds the item_recharge_parent layout, whose root is a LinearLayout, not a ConstraintLayout.
 * Below the root sit a nested ConstraintLayout, an arrow image, an icon, two text views and a
 * separator view. inflate builds the layout and passes the root to bind, which finds all six
 * children in order and throws on the first absent one. The root type decides the cast in bind and
 * the return type of getRoot, so both must change together if the layout's root element changes.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout child found by cl_pay, a different object from the LinearLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final View viewLine;

  private ItemRechargeParentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPay, @NonNull ImageView ivArrow,
      @NonNull SimpleDraweeView svIcon, @NonNull AppCompatTextView tvDiscount,
      @NonNull BoldTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPay = clPay;
    this.ivArrow = ivArrow;
    this.svIcon = svIcon;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the view is added below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeParentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its search, so the exception reports the first child in the
    // order cl_pay, iv_arrow, sv_icon, tv_discount, tv_name, view_line that is absent.
    missingId: {
      id = R.id.cl_pay;
      // The view under cl_pay must be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      ConstraintLayout clPay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All six children were found; the root must be a LinearLayout, or this cast throws.
      return new ItemRechargeParentBinding((LinearLayout) rootView, clPay, ivArrow, svIcon,
          tvDiscount, tvName, viewLine);
    }
    // Resolves the id left by the failed lookup into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
