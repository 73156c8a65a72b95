/*
 * Binds the item_area_sel layout to its ConstraintLayout root and three children: an ImageView
 * sv_bg, a SimpleDraweeView sv_icon and a BoldTextView tv_name. Both inflate methods end in bind.
 * bind resolves the ids in a fixed order and constructs the binding only after all three are
 * found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAreaSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so bind accepts any ImageView subclass under the sv_bg id.
   */
  @NonNull
  public final ImageView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final BoldTextView tvName;

  private ItemAreaSelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView svBg,
      @NonNull SimpleDraweeView svIcon, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaSelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent is needed when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_area_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaSelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, a layout
    // lacking tv_name passes the first two checks and reports tv_name.
    missingId: {
      id = R.id.sv_bg;
      ImageView svBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sv_bg);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemAreaSelBinding((ConstraintLayout) rootView, svBg, svIcon, tvName);
    }
    // The int id is converted to its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
