/*
 * Binds a ConstraintLayout dialog layout with a CardView, a close ImageView, a Fresco
 * SimpleDraweeView and a bold title text. The inflate overloads inflate the layout and call bind.
 * bind looks up the four children in that order, casts each to its declared type, and throws
 * naming the first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCpRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a CardView, and bind casts the view at R.id.iv_bg to that type.
   */
  @NonNull
  public final CardView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView svLogo;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogCpRuleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivBg,
      @NonNull ImageView ivClose, @NonNull SimpleDraweeView svLogo,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.svLogo = svLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent set the layout parameters while the addView below does
    // any attaching. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_cp_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpRuleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and each stores id before searching, so the first missing child
    // is the one named in the exception.
    missingId: {
      id = R.id.iv_bg;
      CardView ivBg = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sv_logo;
      SimpleDraweeView svLogo = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svLogo == null) {
        break missingId;
      }

      // The title id is read from io.rong.imkit.R instead of the app's R class, matching the same
      // lookup in DialogCpResultBinding.
      id = io.rong.imkit.R.id.tv_title;
      BoldTextView tvTitle = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCpRuleBinding((ConstraintLayout) rootView, ivBg, ivClose, svLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
