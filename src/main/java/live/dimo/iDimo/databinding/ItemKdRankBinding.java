/*
 * Gives typed access to the nine required children of the item_kd_rank layout: a constraint
 * Barrier, an ImageView, two SimpleDraweeViews, two CenterTextViews, two AppCompatTextViews and a
 * plain View. The inflate overloads build the view tree and hand the root to bind, which resolves
 * each child by id once and throws if any is missing. As a result, every field of a returned
 * binding is non-null. Lookups run top to bottom in the order of the fields, and that order
 * decides which id the failure message reports when several are absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemKdRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, and it is bound and required just like the visible
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final CenterTextView tvCount;

  @NonNull
  public final CenterTextView tvCountSub;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Typed as plain View, so bind needs no cast for it and any widget class with this id satisfies
   * it.
   */
  @NonNull
  public final View viewLine;

  private ItemKdRankBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivIcon, @NonNull SimpleDraweeView svDressUp,
      @NonNull SimpleDraweeView svHead, @NonNull CenterTextView tvCount,
      @NonNull CenterTextView tvCountSub, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRank, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivIcon = ivIcon;
    this.svDressUp = svDressUp;
    this.svHead = svHead;
    this.tvCount = tvCount;
    this.tvCountSub = tvCountSub;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKdRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKdRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView below rather than by the inflater, so the
    // inflated root is always what gets bound, never the parent.
    View root = inflater.inflate(R.layout.item_kd_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKdRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This id constant comes from the material library's R class, not the app's, so the layout's
      // barrier must carry the id that constant resolves to.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, com.google.android.material.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_dress_up;
      SimpleDraweeView svDressUp = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_dress_up);
      if (svDressUp == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_head);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CenterTextView tvCount = (CenterTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_sub;
      CenterTextView tvCountSub = (CenterTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count_sub);
      if (tvCountSub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast root and the children are passed in
      // field order.
      return new ItemKdRankBinding((ConstraintLayout) rootView, barrier, ivIcon, svDressUp, svHead,
          tvCount, tvCountSub, tvName, tvRank, viewLine);
    }
    // With nine lookups the reported name is the earliest missing one. For example, if both
    // tv_count and tv_rank are absent, only tv_count is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
