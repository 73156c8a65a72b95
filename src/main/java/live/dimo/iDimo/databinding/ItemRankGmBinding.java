/*
 * Binds the item_rank_gm layout. Its ConstraintLayout root, also exposed as clRoot, holds an
 * included sub-layout, three SimpleDraweeViews, a CenterTextView and two AppCompatTextViews. bind
 * finds the include's root view first and wraps it with IncludeLevelSmallBinding.bind, so the
 * nested views come as one IncludeLevelSmallBinding field. It then resolves the remaining children
 * in order. The first missing id stops the search, and its name goes into the exception.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemRankGmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, made public next to getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Wraps the views of the included layout. It is built inside bind from the view found under
   * include_level_small, rather than being looked up child by child here.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final CenterTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  private ItemRankGmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull IncludeLevelSmallBinding includeLevelSmall, @NonNull SimpleDraweeView svArea,
      @NonNull SimpleDraweeView svDressUp, @NonNull SimpleDraweeView svHead,
      @NonNull CenterTextView tvCount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.includeLevelSmall = includeLevelSmall;
    this.svArea = svArea;
    this.svDressUp = svDressUp;
    this.svHead = svHead;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does that when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_rank_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankGmBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a wrong root type fails first with
    // ClassCastException.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // The include is found as a plain View with no cast. Only after it is found is it handed to
      // IncludeLevelSmallBinding.bind, so a missing include reports include_level_small here.
      id = R.id.include_level_small;
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      // The lookups below run only after the nested binding has been built.
      id = R.id.sv_area;
      SimpleDraweeView svArea = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svArea == null) {
        break missingId;
      }

      id = R.id.sv_dress_up;
      SimpleDraweeView svDressUp = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svDressUp == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The view under tv_count must be a CenterTextView. An AppCompatTextView there would throw
      // ClassCastException instead of the missing-view exception.
      CenterTextView tvCount = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Worked case: if every view up to tv_name is found but tv_rank is not, id is left at
      // R.id.tv_rank and the message names tv_rank.
      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // rootView and clRoot are two casts of one argument, so these two constructor parameters are
      // always the same view.
      return new ItemRankGmBinding((ConstraintLayout) rootView, clRoot, binding_includeLevelSmall,
          svArea, svDressUp, svHead, tvCount, tvName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
