/*
 * Holds typed references to the views of the item_wealth_privilege layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and pass its root to bind. bind reuses that
 * root as cardRoot, finds the four children by ID and builds the instance, throwing on the first
 * one it cannot find.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

/**
 * 财富特权
 */
public final class ItemWealthPrivilegeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than found by an ID
   * lookup.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemWealthPrivilegeBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWealthPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true relies on the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wealth_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWealthPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException even when all children exist.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside cardRoot, so both fields refer to the
      // same card.
      return new ItemWealthPrivilegeBinding((CardView) rootView, cardRoot, clRoot, svIcon, tvInfo,
          tvName);
    }
    // Gives the first missing ID's package:id/name form, for example for cl_root, so the exception
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
