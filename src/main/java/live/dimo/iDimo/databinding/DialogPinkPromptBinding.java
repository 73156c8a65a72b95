/*
 * Binds the dialog_pink_prompt layout to typed fields, including a nested IncludeBtnTwoPinkBinding
 * for the sub-layout found under include_btn_two. inflate builds the tree and calls bind. bind
 * resolves the include first and wraps it, then looks up ivBg, tvTitle, tvTitleBig and viewBottom.
 * It returns only when all are present and otherwise throws with the missing id's name.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPinkPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field's type differs from the field of the same name in DialogNormalPromptBinding: here
   * it is an IncludeBtnTwoPinkBinding, though both are found under the id include_btn_two.
   */
  @NonNull
  public final IncludeBtnTwoPinkBinding includeBtnTwo;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBig;

  @NonNull
  public final View viewBottom;

  private DialogPinkPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBtnTwoPinkBinding includeBtnTwo, @NonNull SimpleDraweeView ivBg,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTitleBig, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.includeBtnTwo = includeBtnTwo;
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
    this.tvTitleBig = tvTitleBig;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinkPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinkPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached at inflate time; addView below does that when asked, so bind always
    // starts from the layout root.
    View root = inflater.inflate(R.layout.dialog_pink_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinkPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_btn_two;
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnTwo == null) {
        break missingId;
      }
      // Wraps the include's views in their own binding. That call runs before the checks below, so
      // its errors come first.
      IncludeBtnTwoPinkBinding binding_includeBtnTwo = IncludeBtnTwoPinkBinding.bind(includeBtnTwo);

      id = R.id.iv_bg;
      SimpleDraweeView ivBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      AppCompatTextView tvTitleBig =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Any View with this id is accepted, since no cast is applied.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogPinkPromptBinding((ConstraintLayout) rootView, binding_includeBtnTwo, ivBg,
          tvTitle, tvTitleBig, viewBottom);
    }
    // For example, a layout without iv_bg stops right after the include is bound, and the message
    // carries the resource name for iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
