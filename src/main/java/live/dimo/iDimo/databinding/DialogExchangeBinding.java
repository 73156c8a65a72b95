/*
 * Binds the dialog_exchange layout to public final fields: an input field, two type cards with
 * icons, a swap card, value and quantity texts and a confirm button. inflate creates the view
 * tree, and bind fetches fifteen children by id in field order, leaving the block at the first
 * missing one to report it by resource name. Two of the ids are read from library R classes:
 * org.litepal.R for bottom and io.rong.imkit.R for tvTitle. The views in this layout must
 * therefore carry ids equal to those constants.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView cardChange;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDiamondValue;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUsable;

  @NonNull
  public final AppCompatTextView tvWalletValue;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller and passes the children in the same order the fields are
   * declared.
   */
  private DialogExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView cardChange,
      @NonNull EditText etInput, @NonNull ImageView ivArrow, @NonNull ImageView ivType1,
      @NonNull ImageView ivType2, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDiamondValue, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUsable,
      @NonNull AppCompatTextView tvWalletValue, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.card1 = card1;
    this.card2 = card2;
    this.cardChange = cardChange;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.tvConfirm = tvConfirm;
    this.tvDiamondValue = tvDiamondValue;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.tvUsable = tvUsable;
    this.tvWalletValue = tvWalletValue;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-generated layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead. That
    // addView throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set to the id being sought before each findChildViewById, so the code after this block
    // knows which lookup failed. For example, if etInput is absent, card1 through cardChange have
    // been found and id equals R.id.etInput.
    missingId: {
      // This id constant comes from the litepal library's R class, but the search still runs over
      // this dialog's own view tree.
      id = org.litepal.R.id.bottom;
      // No cast here, matching the plain View field type.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.cardChange;
      CardView cardChange = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardChange == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivType1;
      ImageView ivType1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.ivType2;
      ImageView ivType2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDiamondValue;
      AppCompatTextView tvDiamondValue =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      AppCompatTextView tvQuantity =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Same pattern with the io.rong.imkit R class. The found view is then cast to
      // AppCompatTextView, which throws ClassCastException if the view under that id is of another
      // type.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsable;
      AppCompatTextView tvUsable =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsable == null) {
        break missingId;
      }

      id = R.id.tvWalletValue;
      AppCompatTextView tvWalletValue =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Building the binding casts rootView to ConstraintLayout; a different root type throws
      // here, after all fifteen lookups succeed.
      return new DialogExchangeBinding((ConstraintLayout) rootView, bottom, card1, card2,
          cardChange, etInput, ivArrow, ivType1, ivType2, tvConfirm, tvDiamondValue, tvQuantity,
          tvTitle, tvUsable, tvWalletValue, viewBg);
    }
    // Reached only by a break. getResourceName turns the int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
