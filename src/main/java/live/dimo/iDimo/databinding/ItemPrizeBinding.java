/*
 * Binds the item_prize layout, whose ConstraintLayout root holds two SimpleDraweeViews and three
 * AppCompatTextViews. bind first takes the root itself as clRoot, then resolves the five children
 * in field order and stops at the first missing one. The root is reachable both through getRoot
 * and through the public clRoot field, and both give the same object.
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

import androidx.viewbinding.ViewBindings;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same view as rootView. It is public, whereas rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final SimpleDraweeView svSelect;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull SimpleDraweeView svIcon, @NonNull SimpleDraweeView svSelect,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
    this.svSelect = svSelect;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is searched. The lookups below search only beneath
    // rootView, which is why the root is taken straight from the argument.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // On a missing child view, id holds the one that was not found.
    int id;
    // Worked case: if sv_icon exists but sv_select does not, id stays at R.id.sv_select, the three
    // text views are never searched, and the exception names sv_select.
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.sv_select;
      SimpleDraweeView svSelect = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and clRoot are passed as two casts of the same argument, so the two fields can
      // never differ.
      return new ItemPrizeBinding((ConstraintLayout) rootView, clRoot, svIcon, svSelect, tvCount,
          tvInfo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
