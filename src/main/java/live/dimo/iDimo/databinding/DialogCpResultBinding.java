/*
 * Binds a ConstraintLayout dialog layout with eleven required children: several Fresco
 * SimpleDraweeView image slots, a small ImageView icon, two bold text views and two
 * AppCompatTextView name fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind fetches each child in field order and casts it to its declared type. It builds the
 * binding only when all children are present; otherwise it throws, naming the first missing id.
 * One id comes from the io.rong.imkit library's R class rather than the app's own.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCpResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as SimpleDraweeView, not ImageView, so images for it are set through Fresco's
   * drawee API.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCpSmallIcon;

  @NonNull
  public final SimpleDraweeView svPortrait0;

  @NonNull
  public final SimpleDraweeView svPortrait1;

  @NonNull
  public final SimpleDraweeView svTopResult;

  @NonNull
  public final SimpleDraweeView svgaDressUp0;

  @NonNull
  public final SimpleDraweeView svgaDressUp1;

  @NonNull
  public final BoldTextView tvConfirm;

  /**
   * This is resolved by io.rong.imkit.R.id.tv_title in bind, not by an id from the app's R class.
   */
  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserNameA;

  @NonNull
  public final AppCompatTextView tvUserNameB;

  private DialogCpResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBg, @NonNull ImageView ivCpSmallIcon,
      @NonNull SimpleDraweeView svPortrait0, @NonNull SimpleDraweeView svPortrait1,
      @NonNull SimpleDraweeView svTopResult, @NonNull SimpleDraweeView svgaDressUp0,
      @NonNull SimpleDraweeView svgaDressUp1, @NonNull BoldTextView tvConfirm,
      @NonNull BoldTextView tvTitle, @NonNull AppCompatTextView tvUserNameA,
      @NonNull AppCompatTextView tvUserNameB) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCpSmallIcon = ivCpSmallIcon;
    this.svPortrait0 = svPortrait0;
    this.svPortrait1 = svPortrait1;
    this.svTopResult = svTopResult;
    this.svgaDressUp0 = svgaDressUp0;
    this.svgaDressUp1 = svgaDressUp1;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvUserNameA = tvUserNameA;
    this.tvUserNameB = tvUserNameB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches during inflation. addView below does it when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_cp_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each of the eleven lookups sets id first, so after a break the throw below names the missing
    // view. For example, id still equals R.id.sv_topResult when that view is absent.
    missingId: {
      id = R.id.iv_bg;
      SimpleDraweeView ivBg = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cpSmallIcon;
      ImageView ivCpSmallIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCpSmallIcon == null) {
        break missingId;
      }

      id = R.id.sv_portrait0;
      SimpleDraweeView svPortrait0 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svPortrait0 == null) {
        break missingId;
      }

      id = R.id.sv_portrait1;
      SimpleDraweeView svPortrait1 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svPortrait1 == null) {
        break missingId;
      }

      id = R.id.sv_topResult;
      SimpleDraweeView svTopResult = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svTopResult == null) {
        break missingId;
      }

      id = R.id.svga_dressUp0;
      SimpleDraweeView svgaDressUp0 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp0 == null) {
        break missingId;
      }

      id = R.id.svga_dressUp1;
      SimpleDraweeView svgaDressUp1 = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This id is taken from io.rong.imkit.R, not live.dimo.iDimo.R, so the lookup depends on
      // that library's tv_title id being the one used in this layout.
      id = io.rong.imkit.R.id.tv_title;
      BoldTextView tvTitle = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userNameA;
      AppCompatTextView tvUserNameA = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameA == null) {
        break missingId;
      }

      id = R.id.tv_userNameB;
      AppCompatTextView tvUserNameB = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameB == null) {
        break missingId;
      }

      // This is reached only when all eleven children were found. The cast of the root to
      // ConstraintLayout throws ClassCastException for any other root type.
      return new DialogCpResultBinding((ConstraintLayout) rootView, ivBg, ivCpSmallIcon, svPortrait0,
          svPortrait1, svTopResult, svgaDressUp0, svgaDressUp1, tvConfirm, tvTitle, tvUserNameA,
          tvUserNameB);
    }
    // getResourceName converts the stored id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
