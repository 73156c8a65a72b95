/*
 * Gives typed access to the views of the item_rank_top layout, so callers avoid repeated
 * findViewById lookups. Callers get an instance from inflate, which builds the layout and passes
 * its root to bind, or they call bind directly on a root that is already inflated. bind looks up
 * each required child by ID in a fixed order and throws as soon as one is absent. The nested
 * include_level_small view is wrapped in its own IncludeLevelSmallBinding, so its inner views are
 * reached through includeLevelSmall. Every reference is final and is set once in the private
 * constructor, so an instance always reflects the view tree it was bound to.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRankTopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A wrapper binding for the included layout rather than a plain view; its own fields give access
   * to the views inside the include.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final SimpleDraweeView svVipSmall;

  @NonNull
  public final CenterTextView tvCount;

  @NonNull
  public final CenterTextView tvCountSupport;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View viewB;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLevelSmallBinding includeLevelSmall,
      @NonNull AppCompatImageView ivUserGender, @NonNull LinearLayout llName,
      @NonNull SimpleDraweeView svArea, @NonNull SimpleDraweeView svDressUp,
      @NonNull SimpleDraweeView svHead, @NonNull SimpleDraweeView svVipSmall,
      @NonNull CenterTextView tvCount, @NonNull CenterTextView tvCountSupport,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvRank, @NonNull View viewB) {
    this.rootView = rootView;
    this.includeLevelSmall = includeLevelSmall;
    this.ivUserGender = ivUserGender;
    this.llName = llName;
    this.svArea = svArea;
    this.svDressUp = svDressUp;
    this.svHead = svHead;
    this.svVipSmall = svVipSmall;
    this.tvCount = tvCount;
    this.tvCountSupport = tvCountSupport;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.viewB = viewB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need parent LayoutParams are
    // not resolved, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the inflater can build LayoutParams from the
    // parent without adding the view; adding happens below only when asked.
    View root = inflater.inflate(R.layout.item_rank_top, parent, false);
    // A true attachToParent needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup in bind starts at root, so whether the view was just attached makes no difference
    // to the result.
    return bind(root);
  }

  @NonNull
  public static ItemRankTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found; with several absent views, only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.include_level_small;
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // Anything thrown while binding the include's own children propagates unchanged, because
      // nothing here catches it.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_user_gender;
      // If a view with this ID exists but has a different type, the cast throws ClassCastException
      // instead of the missing-view error.
      AppCompatImageView ivUserGender = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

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

      id = R.id.sv_vip_small;
      SimpleDraweeView svVipSmall = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svVipSmall == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CenterTextView tvCount = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_b;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must itself be a
      // ConstraintLayout, or this cast throws.
      return new ItemRankTopBinding((ConstraintLayout) rootView, binding_includeLevelSmall,
          ivUserGender, llName, svArea, svDressUp, svHead, svVipSmall, tvCount, tvCountSupport,
          tvName, tvRank, viewB);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/name, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
