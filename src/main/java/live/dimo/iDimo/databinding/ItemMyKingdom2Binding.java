/*
 * Binds the item_my_kingdom_2 layout, a ConstraintLayout with a title block, a base section, a top
 * line, ratio and title texts, and three line views. Unlike the kingdom items above, its base
 * section is found under the id item_my_kingdom_base and exposed as itemMyKingdomBase, and all
 * three line views stay plain View. bind checks eight ids in a fixed order, binds the base section
 * as a nested ItemMyKingdomBaseBinding, and builds the holder only when nothing is missing.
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

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMyKingdom2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ItemMyKingdomBaseBinding itemMyKingdomBase;

  @NonNull
  public final View lineTop1;

  @NonNull
  public final AppCompatTextView tvRatio;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ItemMyKingdom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemMyKingdomBaseBinding itemMyKingdomBase,
      @NonNull View lineTop1, @NonNull AppCompatTextView tvRatio, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine0, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.itemMyKingdomBase = itemMyKingdomBase;
    this.lineTop1 = lineTop1;
    this.tvRatio = tvRatio;
    this.tvTitle = tvTitle;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyKingdom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyKingdom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added here rather than
    // by the inflater. That keeps the returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_my_kingdom_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyKingdom2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The base section is looked up by item_my_kingdom_base, not include_content, so the layout
      // must give its include that id.
      id = R.id.item_my_kingdom_base;
      View itemMyKingdomBase = ViewBindings.findChildViewById(rootView, id);
      if (itemMyKingdomBase == null) {
        break missingId;
      }
      // Binding the include at once means a view missing inside it throws from the nested bind,
      // naming that inner id, before line_top1 and the later ids are checked.
      ItemMyKingdomBaseBinding binding_itemMyKingdomBase = ItemMyKingdomBaseBinding.bind(itemMyKingdomBase);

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

      // The title id is taken from the io.rong.imkit R class, not from the app's R.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View viewLine0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type fails here with
      // ClassCastException.
      return new ItemMyKingdom2Binding((ConstraintLayout) rootView, clTitle,
          binding_itemMyKingdomBase, lineTop1, tvRatio, tvTitle, viewLine0, viewLine1, viewLine2);
    }
    // This is reached only by a break, with id left at the failed lookup. If only view_line1 were
    // absent, the message would name view_line1, since view_line0 passed before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
