/*
 * Holds typed references to the views of the item_user_info_sel layout, with the included level
 * block wrapped in its own IncludeLevelSmallBinding. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by ID in a fixed order, casts it to its
 * declared type and hands the set to the private constructor. The object only stores these
 * references. A missing child makes bind throw rather than return a partly filled binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoSelBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by IncludeLevelSmallBinding.bind from the view found under include_level_small, so
   * callers reach the included block's children through this nested binding.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final CenterTextView tvCount;

  @NonNull
  public final CenterTextView tvCountSupport;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final View viewB;

  private ItemUserInfoSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLevelSmallBinding includeLevelSmall,
      @NonNull AppCompatImageView ivUserGender, @NonNull SimpleDraweeView svArea,
      @NonNull SimpleDraweeView svDressUp, @NonNull SimpleDraweeView svHead,
      @NonNull CenterTextView tvCount, @NonNull CenterTextView tvCountSupport,
      @NonNull BoldTextView tvName, @NonNull AppCompatTextView tvRank, @NonNull View viewB) {
    this.rootView = rootView;
    this.includeLevelSmall = includeLevelSmall;
    this.ivUserGender = ivUserGender;
    this.svArea = svArea;
    this.svDressUp = svDressUp;
    this.svHead = svHead;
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
  public static ItemUserInfoSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, while
    // attaching is left to the addView below; that call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoSelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.include_level_small;
      View includeLevelSmall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so a failure inside the nested binding
      // surfaces before any of the later IDs here are checked.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.iv_userGender;
      AppCompatImageView ivUserGender = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.sv_area;
      SimpleDraweeView svArea = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svArea == null) {
        break missingId;
      }

      id = R.id.sv_dressUp;
      SimpleDraweeView svDressUp = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svDressUp == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CenterTextView tvCount = (CenterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_countSupport;
      CenterTextView tvCountSupport = (CenterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCountSupport == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.viewB;
      // Kept as a plain View, so any view type under viewB is accepted without a cast.
      View viewB = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type ends in a
      // ClassCastException rather than a missing-view error.
      return new ItemUserInfoSelBinding((ConstraintLayout) rootView, binding_includeLevelSmall,
          ivUserGender, svArea, svDressUp, svHead, tvCount, tvCountSupport, tvName, tvRank, viewB);
    }
    // Turns the numeric ID into its resource name so the message names the view; if sv_head is
    // absent, the name has the form package:id/sv_head, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
