/*
 * Binds a ConstraintLayout root with two SimpleDraweeView children, svBg and svIcon. inflate
 * creates the tree and passes the root to bind. bind finds both children by ID and returns a
 * binding only if both exist; otherwise it throws with the name of the first one missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemImgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  private ItemImgViewBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svIcon) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.svIcon = svIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for resolving layout params unless attachToParent is true, in which case
    // it must not be null.
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the error, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      // svBg and svIcon have the same type, so reordering these arguments would compile yet swap
      // the two fields.
      return new ItemImgViewBinding((ConstraintLayout) rootView, svBg, svIcon);
    }
    // If sv_bg is missing, sv_icon is never looked up and the message names only sv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
