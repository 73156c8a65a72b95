/*
 * Binds the item_rocket layout. Its clRoot field is the root ConstraintLayout itself, not a child,
 * so only sv_bg, sv_icon and tv_info are looked up and can be reported missing. inflate builds the
 * layout and forwards the root to bind, which resolves those three children in order and returns
 * the binding or throws with the ID that was not found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so clRoot and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemRocketBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svIcon,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; if attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRocketBinding bind(@NonNull View rootView) {
    int id;
    // Because clRoot needs no lookup, it can never be the missing view; the first possible break
    // reports sv_bg.
    missingId: {
      // The root view itself is the clRoot container
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.sv_bg;
      // Throws ClassCastException if a view under sv_bg is not a SimpleDraweeView.
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is cast twice, once for clRoot and once here, and both casts yield the same
      // instance.
      return new ItemRocketBinding((ConstraintLayout) rootView, clRoot, svBg, svIcon, tvInfo);
    }
    // Turns the id of the absent view into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
