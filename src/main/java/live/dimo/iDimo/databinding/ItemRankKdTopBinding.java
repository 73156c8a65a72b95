/*
 * Binds the item_rank_kd_top layout: a ConstraintLayout root holding an ImageView, two
 * SimpleDraweeViews, two CenterTextViews, two AppCompatTextViews and a plain View. bind resolves
 * these eight children in field order, casting each to its declared type. It returns a binding
 * only when all eight are found. Otherwise it throws with the resource name of the first id that
 * could not be found. Both inflate overloads inflate item_rank_kd_top and pass the root to bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemRankKdTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSupportBg;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final CenterTextView tvCountSub;

  @NonNull
  public final CenterTextView tvCountSupport;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Typed as a plain View, so any view class under view_top is accepted with no cast.
   */
  @NonNull
  public final View viewTop;

  private ItemRankKdTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSupportBg,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svHead,
      @NonNull CenterTextView tvCountSub, @NonNull CenterTextView tvCountSupport,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRank,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivSupportBg = ivSupportBg;
    this.svBg = svBg;
    this.svHead = svHead;
    this.tvCountSub = tvCountSub;
    this.tvCountSupport = tvCountSupport;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankKdTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankKdTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching happens through the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_kd_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankKdTopBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Worked case: with iv_support_bg, sv_bg and sv_head present but tv_count_sub absent, id is
    // left at R.id.tv_count_sub. The four later ids are never searched, and the exception names
    // tv_count_sub.
    missingId: {
      id = R.id.iv_support_bg;
      ImageView ivSupportBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSupportBg == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_count_sub;
      // The cast requires a CenterTextView. A different view class with this id throws
      // ClassCastException, not the missing-view exception.
      CenterTextView tvCountSub = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSub == null) {
        break missingId;
      }

      id = R.id.tv_count_support;
      CenterTextView tvCountSupport = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSupport == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Unlike the other lookups, no cast is applied here, so the only possible failure is a
      // missing id.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight children were found.
      return new ItemRankKdTopBinding((ConstraintLayout) rootView, ivSupportBg, svBg, svHead,
          tvCountSub, tvCountSupport, tvName, tvRank, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
