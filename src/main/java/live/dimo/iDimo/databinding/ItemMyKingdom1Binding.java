/*
 * Binds the item_my_kingdom_1 layout, a ConstraintLayout holding a title block, an included
 * item_my_kingdom_base section, content and line containers, ratio and title texts, and three line
 * views, two of them DashLineView. The inflate methods create the tree and hand it to bind. bind
 * walks the ten required ids in a fixed order and stops at the first absent one. Otherwise it
 * passes every found view to the private constructor.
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
import live.dimo.iDimo.widget.DashLineView;

import androidx.viewbinding.ViewBindings;

public final class ItemMyKingdom1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ItemMyKingdomBaseBinding includeContent;

  @NonNull
  public final View lineTop1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final AppCompatTextView tvRatio;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final DashLineView viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final DashLineView viewLine2;

  private ItemMyKingdom1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemMyKingdomBaseBinding includeContent,
      @NonNull View lineTop1, @NonNull LinearLayout llContent, @NonNull LinearLayout llLine,
      @NonNull AppCompatTextView tvRatio, @NonNull AppCompatTextView tvTitle,
      @NonNull DashLineView viewLine0, @NonNull View viewLine1, @NonNull DashLineView viewLine2) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.includeContent = includeContent;
    this.lineTop1 = lineTop1;
    this.llContent = llContent;
    this.llLine = llLine;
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
  public static ItemMyKingdom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyKingdom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attached manually afterwards, so
    // attachToParent true needs a non-null parent. Attaching inside inflate would return the
    // parent rather than this item's root.
    View root = inflater.inflate(R.layout.item_my_kingdom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyKingdom1Binding bind(@NonNull View rootView) {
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
      // The included section gets its own ItemMyKingdomBaseBinding here. A child missing inside it
      // makes that nested bind throw first, naming the nested id rather than one from this layout.
      ItemMyKingdomBaseBinding binding_includeContent = ItemMyKingdomBaseBinding.bind(includeContent);

      id = R.id.line_top1;
      View lineTop1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop1 == null) {
        break missingId;
      }

      // ll_content and tv_title use id constants from the io.rong.imkit R class. The other ids use
      // the app's R.
      id = io.rong.imkit.R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      AppCompatTextView tvRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line0;
      // This cast throws ClassCastException if view_line0 is declared as another view type.
      // view_line1 below is kept as a plain View and has no such constraint.
      DashLineView viewLine0 = (DashLineView) ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      DashLineView viewLine2 = (DashLineView) ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after every child lookup
      // succeeded.
      return new ItemMyKingdom1Binding((ConstraintLayout) rootView, clTitle, binding_includeContent,
          lineTop1, llContent, llLine, tvRatio, tvTitle, viewLine0, viewLine1, viewLine2);
    }
    // This is reached only by a break, so id names the first absent view. For example, if
    // view_line0 and view_line2 are both missing, only view_line0 is reported, because the search
    // stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
