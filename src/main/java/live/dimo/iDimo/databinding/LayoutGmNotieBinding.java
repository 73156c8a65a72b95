/*
 * Provides typed references to the views of layout_gm_notie: a background image, a gift image, a
 * head image and a name text view. Inflation and binding form one path, because the inflate
 * overloads build the tree and bind checks each child and builds the holder. Unlike most layouts
 * here, the root has no public field of its own and is reached only through getRoot().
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutGmNotieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svGift;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutGmNotieBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svGift, @NonNull SimpleDraweeView svHead,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.svGift = svGift;
    this.svHead = svHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmNotieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmNotieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the notice root and not the container. Adding to
    // the parent is a separate step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gm_notie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmNotieBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup with id still set to that view's id. Checks run
    // sv_bg, sv_gift, sv_head, tv_name, so a layout missing both sv_gift and tv_name reports
    // sv_gift.
    missingId: {
      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_gift;
      SimpleDraweeView svGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGift == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root of the wrong type
      // fails with ClassCastException only when every child is present.
      return new LayoutGmNotieBinding((ConstraintLayout) rootView, svBg, svGift, svHead, tvName);
    }
    // Gives the full resource name of the view that was not found, so the exception says which id
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
