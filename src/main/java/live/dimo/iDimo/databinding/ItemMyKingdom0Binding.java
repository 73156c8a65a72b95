/*
 * Binds the item_my_kingdom_0 layout, a LinearLayout holding a title block, two top lines, a ratio
 * text, a title text and an included item_my_kingdom_base section. Both inflate methods end in
 * bind. bind finds each child in a fixed order and wraps the included section in its own
 * ItemMyKingdomBaseBinding. The holder is built only once every required view exists.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMyKingdom0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ItemMyKingdomBaseBinding includeContent;

  @NonNull
  public final View lineTop0;

  @NonNull
  public final View lineTop1;

  @NonNull
  public final AppCompatTextView tvRatio;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMyKingdom0Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemMyKingdomBaseBinding includeContent,
      @NonNull View lineTop0, @NonNull View lineTop1, @NonNull AppCompatTextView tvRatio,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.includeContent = includeContent;
    this.lineTop0 = lineTop0;
    this.lineTop1 = lineTop1;
    this.tvRatio = tvRatio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyKingdom0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyKingdom0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the view is added manually
    // rather than by the inflater. Doing it this way lets the inflated root, not the parent, reach
    // bind.
    View root = inflater.inflate(R.layout.item_my_kingdom_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyKingdom0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.include_content;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // The include is bound as a nested binding at once. If a view inside it is missing, that
      // nested bind throws with its own id before the later checks here run.
      ItemMyKingdomBaseBinding binding_includeContent = ItemMyKingdomBaseBinding.bind(includeContent);

      id = R.id.line_top0;
      View lineTop0 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop0 == null) {
        break missingId;
      }

      id = R.id.line_top1;
      View lineTop1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop1 == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      AppCompatTextView tvRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // This id comes from the io.rong.imkit R class rather than the app's own R, so the lookup
      // depends on that resource in the layout.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException, even
      // when all children were found.
      return new ItemMyKingdom0Binding((LinearLayout) rootView, clTitle, binding_includeContent,
          lineTop0, lineTop1, tvRatio, tvTitle);
    }
    // This is reached only through a break, so id still holds the failed lookup. For example, if
    // line_top1 is missing, cl_title and include_content have already passed and the message names
    // line_top1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
