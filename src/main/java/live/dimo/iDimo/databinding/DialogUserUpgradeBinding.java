/*
 * Binds the user-upgrade dialog layout. It gathers an included level sub-layout, three image
 * views, an SVGA animation view and three text labels. inflate builds the tree; bind checks the
 * include first and wraps it in IncludeLevelBigBinding, then finds the remaining views in
 * declaration order. The first view not found aborts with a NullPointerException carrying its
 * resource name, so callers receive either a fully populated binding or an exception.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUserUpgradeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludeLevelBigBinding includeLevel;

  public final SimpleDraweeView svBg;

  public final SimpleDraweeView svHalo;

  public final SimpleDraweeView svHead;

  public final SVGAImageView svgaDressUp;

  public final TextView tvCountDown;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  private DialogUserUpgradeBinding(ConstraintLayout rootView,
      IncludeLevelBigBinding includeLevel, SimpleDraweeView svBg,
      SimpleDraweeView svHalo, SimpleDraweeView svHead,
      SVGAImageView svgaDressUp, TextView tvCountDown,
      TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.includeLevel = includeLevel;
    this.svBg = svBg;
    this.svHalo = svHalo;
    this.svHead = svHead;
    this.svgaDressUp = svgaDressUp;
    this.tvCountDown = tvCountDown;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUserUpgradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the layout is both parented and bound, but parent must not be null,
   * since addView is called on it directly.
   */
  public static DialogUserUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserUpgradeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the include is checked first, a layout missing both include_level and sv_head
    // reports include_level; sv_head would only be named once the include and the two images
    // before it are found.
    missingId: {
      id = R.id.include_level;
      View includeLevel = ViewBindings.findChildViewById(rootView, id);
      if (includeLevel == null) {
        break missingId;
      }
      // Only the include's root view is passed on; IncludeLevelBigBinding.bind does the lookups of
      // the views inside it.
      IncludeLevelBigBinding binding_includeLevel = IncludeLevelBigBinding.bind(includeLevel);

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_halo;
      SimpleDraweeView svHalo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHalo == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.svga_dress_up;
      // The SVGA view is retrieved like any other child; this class only holds the reference and
      // does not load or start any animation.
      SVGAImageView svgaDressUp = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The title id comes from the io.rong.imkit package rather than this module, so a title view
      // with a different id would fail here.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUserUpgradeBinding((ConstraintLayout) rootView, binding_includeLevel, svBg,
          svHalo, svHead, svgaDressUp, tvCountDown, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
