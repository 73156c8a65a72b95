/*
 * Binds the VIP description dialog layout, which holds a background image, a logo image and a
 * title. inflate creates the layout and bind searches for the three children in that order. When
 * all are present they are stored together with the ConstraintLayout root. Otherwise bind throws a
 * NullPointerException naming the first child that could not be found.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVipDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SimpleDraweeView ivBg;

  public final SimpleDraweeView svLogo;

  public final TextView tvTitle;

  private DialogVipDescBinding(ConstraintLayout rootView,
      SimpleDraweeView ivBg, SimpleDraweeView svLogo,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.svLogo = svLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogVipDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params during inflation; attaching is a separate addView
   * step taken when attachToParent is true, which requires a non-null parent.
   */
  public static DialogVipDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVipDescBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iv_bg is found but sv_logo is not, id is left on sv_logo and the title is never searched.
    missingId: {
      id = R.id.iv_bg;
      SimpleDraweeView ivBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.sv_logo;
      SimpleDraweeView svLogo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svLogo == null) {
        break missingId;
      }

      // This id belongs to the io.rong.imkit package, unlike the two before it, so the layout's
      // title must use that package's id.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipDescBinding((ConstraintLayout) rootView, ivBg, svLogo, tvTitle);
    }
    // The name comes from the root's Resources, so it resolves against whatever context inflated
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
