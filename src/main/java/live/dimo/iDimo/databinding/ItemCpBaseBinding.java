/*
 * Turns the item_cp_base layout into an object that holds its eleven required child views as
 * public final fields, so callers reach them without repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves every child and calls the private
 * constructor only once all are found; otherwise it throws. A returned instance therefore never
 * holds a null field, and getRoot gives back the same ConstraintLayout that bind received.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemCpBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svPortrait0;

  @NonNull
  public final SimpleDraweeView svPortrait1;

  /**
   * Typed as SimpleDraweeView in this layout, while the male and female item bindings read the
   * same svga_dress_up ids as SVGAImageView. The field type follows whichever layout is bound, so
   * a view under one id is not interchangeable across these bindings.
   */
  @NonNull
  public final SimpleDraweeView svgaDressUp0;

  @NonNull
  public final SimpleDraweeView svgaDressUp1;

  @NonNull
  public final BoldTextView tvAction0;

  @NonNull
  public final BoldTextView tvAction1;

  @NonNull
  public final BoldTextView tvCpValue;

  @NonNull
  public final BoldTextView tvCpValueRank;

  @NonNull
  public final BoldTextView tvRank;

  @NonNull
  public final AppCompatTextView tvUserNameA;

  @NonNull
  public final AppCompatTextView tvUserNameB;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored as given in its own field.
   */
  private ItemCpBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svPortrait0, @NonNull SimpleDraweeView svPortrait1,
      @NonNull SimpleDraweeView svgaDressUp0, @NonNull SimpleDraweeView svgaDressUp1,
      @NonNull BoldTextView tvAction0, @NonNull BoldTextView tvAction1,
      @NonNull BoldTextView tvCpValue, @NonNull BoldTextView tvCpValueRank,
      @NonNull BoldTextView tvRank, @NonNull AppCompatTextView tvUserNameA,
      @NonNull AppCompatTextView tvUserNameB) {
    this.rootView = rootView;
    this.svPortrait0 = svPortrait0;
    this.svPortrait1 = svPortrait1;
    this.svgaDressUp0 = svgaDressUp0;
    this.svgaDressUp1 = svgaDressUp1;
    this.tvAction0 = tvAction0;
    this.tvAction1 = tvAction1;
    this.tvCpValue = tvCpValue;
    this.tvCpValueRank = tvCpValueRank;
    this.tvRank = tvRank;
    this.tvUserNameA = tvUserNameA;
    this.tvUserNameB = tvUserNameB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still lets the inflater build matching layout
    // params, and the call returns the item root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_cp_base, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpBaseBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_action0;
      BoldTextView tvAction0 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction0 == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      BoldTextView tvAction1 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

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

      id = R.id.tv_user_name_a;
      AppCompatTextView tvUserNameA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameA == null) {
        break missingId;
      }

      id = R.id.tv_user_name_b;
      AppCompatTextView tvUserNameB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameB == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout whose top element is not a
      // ConstraintLayout passes every lookup and then fails here with ClassCastException.
      return new ItemCpBaseBinding((ConstraintLayout) rootView, svPortrait0, svPortrait1,
          svgaDressUp0, svgaDressUp1, tvAction0, tvAction1, tvCpValue, tvCpValueRank, tvRank,
          tvUserNameA, tvUserNameB);
    }
    // id still holds the value set just before the failed lookup; for a missing tv_rank, the
    // message ends with the resource name in package:id/tv_rank form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
