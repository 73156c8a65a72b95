/*
 * Binds the item_area_child layout to its ConstraintLayout root, an image view sv_icon and a label
 * tv_name. inflate creates the view tree and passes its root to bind. bind builds the binding only
 * when both children are found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAreaChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final TextView tvName;

  private ItemAreaChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.svIcon = svIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attaching and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_area_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaChildBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up. If sv_icon is missing, the loop never reaches tv_name and
    // the message names sv_icon.
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemAreaChildBinding((ConstraintLayout) rootView, svIcon, tvName);
    }
    // getResourceName converts the failing id into readable form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
