/*
 * Exposes the nine required children of the user-prize dialog layout: a close icon, a list, five
 * image views, a start-draw label and a title. inflate creates the layout and bind resolves every
 * child by id before building the object. bind returns a binding only when all nine are present.
 * Otherwise it throws after the first failed lookup, naming that view's resource, and the
 * remaining views are not searched.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUserPrizeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rcyView;

  public final SimpleDraweeView svBottom;

  public final SimpleDraweeView svContent;

  public final SimpleDraweeView svDraw;

  public final SimpleDraweeView svTitle;

  public final SimpleDraweeView svTop;

  public final AppCompatTextView tvStartDraw;

  public final AppCompatTextView tvTitle;

  private DialogUserPrizeBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView rcyView, SimpleDraweeView svBottom,
      SimpleDraweeView svContent, SimpleDraweeView svDraw,
      SimpleDraweeView svTitle, SimpleDraweeView svTop,
      AppCompatTextView tvStartDraw, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcyView = rcyView;
    this.svBottom = svBottom;
    this.svContent = svContent;
    this.svDraw = svDraw;
    this.svTitle = svTitle;
    this.svTop = svTop;
    this.tvStartDraw = tvStartDraw;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUserPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while leaving attachToRoot false lets the root get layout params suited to that
   * parent before any optional addView, and the binding is built the same way whether or not it is
   * attached.
   */
  public static DialogUserPrizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserPrizeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from iv_close to the title, and the id variable is overwritten
    // before each one, so a break always leaves it on the view that failed; for example, if only
    // sv_draw is absent, five views are found first and sv_draw is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.sv_bottom;
      SimpleDraweeView svBottom = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.sv_content;
      SimpleDraweeView svContent = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sv_draw;
      SimpleDraweeView svDraw = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svDraw == null) {
        break missingId;
      }

      id = R.id.sv_title;
      SimpleDraweeView svTitle = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTitle == null) {
        break missingId;
      }

      id = R.id.sv_top;
      SimpleDraweeView svTop = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_start_draw;
      AppCompatTextView tvStartDraw =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDraw == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the io.rong.imkit package; the search matches
      // any child whose runtime id equals this value, so the layout's title view must carry that
      // same id.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every lookup has succeeded,
      // so a root of the wrong type is reported by a ClassCastException rather than the
      // missing-view message.
      return new DialogUserPrizeBinding((ConstraintLayout) rootView, ivClose, rcyView, svBottom,
          svContent, svDraw, svTitle, svTop, tvStartDraw, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
