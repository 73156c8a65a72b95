/*
 * Binds the dialog_normal_prompt layout: two title text views plus an included sub-layout that
 * gets its own IncludeBtnTwoBinding. bind finds the include's root view by id, hands it to
 * IncludeBtnTwoBinding.bind, then resolves the titles. The finished object nests that binding in
 * includeBtnTwo. inflate always ends in bind.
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

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogNormalPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBtnTwoBinding includeBtnTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBig;

  private DialogNormalPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBtnTwoBinding includeBtnTwo, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleBig) {
    this.rootView = rootView;
    this.includeBtnTwo = includeBtnTwo;
    this.tvTitle = tvTitle;
    this.tvTitleBig = tvTitleBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so bind is given the inflated root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_btn_two;
      // The view is fetched untyped, because the nested binding, not this class, interprets the
      // included views.
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnTwo == null) {
        break missingId;
      }
      // The nested bind runs before tv_title and tv_title_big are checked, so any failure it
      // raises surfaces first.
      IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);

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

      return new DialogNormalPromptBinding((ConstraintLayout) rootView, binding_includeBtnTwo,
          tvTitle, tvTitleBig);
    }
    // Only ids looked up in this method reach this message, and id still names the one that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
