/*
 * Gives typed access to the two required children of the dialog_pk_end layout, an ImageView and a
 * TextView, under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * throws if either id is missing and otherwise constructs the binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPkEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final TextView tvConfirm;

  private DialogPkEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPk,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivPk = ivPk;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params here. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkEndBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_pk is found but tv_confirm is not, the break leaves
    // id at tv_confirm for the message.
    missingId: {
      id = R.id.iv_pk;
      ImageView ivPk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element is that type; any other root
      // type throws ClassCastException.
      return new DialogPkEndBinding((ConstraintLayout) rootView, ivPk, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
