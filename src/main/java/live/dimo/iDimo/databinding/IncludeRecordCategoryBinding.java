/*
 * Binds the include_record_category layout, whose root is a LinearLayout, to sixteen typed child
 * references and one nested binding for an included button layout. inflate inflates the resource
 * and hands the root to bind. bind walks the children in a fixed order, stopping at the first
 * missing id, and only then runs the private constructor. The root is exposed twice, as getRoot
 * and as llRoot. The nested IncludeBtnTwoBinding gives access to the included layout's own
 * children through one field.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FlowLayout;
import live.dimo.iDimo.widget.center.CenterTextView;
import live.dimo.iDimo.widget.expand.ExpandableLayout;

import androidx.viewbinding.ViewBindings;

public final class IncludeRecordCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAgency;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FlowLayout flowlayoutCategory;

  /**
   * Holds a binding for the included layout, not a View. Its root view is reached through that
   * binding.
   */
  @NonNull
  public final IncludeBtnTwoBinding includeBtnTwo;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearchUser;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final CenterTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final LinearLayout tvTimeContent;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  /**
   * Kept as a plain View, so bind accepts any view type carrying the viewCover id without a cast.
   */
  @NonNull
  public final View viewCover;

  private IncludeRecordCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAgency, @NonNull EditText editSearch,
      @NonNull ExpandableLayout expandableLayout, @NonNull FlowLayout flowlayoutCategory,
      @NonNull IncludeBtnTwoBinding includeBtnTwo, @NonNull ImageView ivClear,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSearchUser,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvEndTime, @NonNull CenterTextView tvFilter,
      @NonNull AppCompatTextView tvStartTime, @NonNull LinearLayout tvTimeContent,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull View viewCover) {
    this.rootView = rootView;
    this.clAgency = clAgency;
    this.editSearch = editSearch;
    this.expandableLayout = expandableLayout;
    this.flowlayoutCategory = flowlayoutCategory;
    this.includeBtnTwo = includeBtnTwo;
    this.ivClear = ivClear;
    this.llRoot = llRoot;
    this.llSearchUser = llSearchUser;
    this.tvAll = tvAll;
    this.tvDiamond = tvDiamond;
    this.tvEndTime = tvEndTime;
    this.tvFilter = tvFilter;
    this.tvStartTime = tvStartTime;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens through addView below. attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_record_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecordCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the break sends the name of the failing view to
    // the exception below. For example, if tvFilter is absent, every earlier lookup succeeds, id
    // becomes R.id.tvFilter, and the message names that id.
    missingId: {
      id = R.id.clAgency;
      ConstraintLayout clAgency = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAgency);
      if (clAgency == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, R.id.expandableLayout);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.flowlayout_category;
      FlowLayout flowlayoutCategory = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.flowlayout_category);
      if (flowlayoutCategory == null) {
        break missingId;
      }

      id = R.id.include_btn_two;
      // The included layout's root is found as a plain View and then bound separately.
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, R.id.include_btn_two);
      if (includeBtnTwo == null) {
        break missingId;
      }
      // The nested bind runs before ivClear and the later views are checked. It is therefore
      // built, and any failure inside it is raised, before those lookups happen. If a later view
      // is missing, this nested binding is simply dropped.
      IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      // llRoot is the root itself, so id is not changed and no null check is needed. The cast
      // throws ClassCastException here, before the remaining lookups, if the root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llSearchUser;
      LinearLayout llSearchUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSearchUser);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAll);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDiamond);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      CenterTextView tvFilter = (CenterTextView) ViewBindings.findChildViewById(rootView, R.id.tvFilter);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      LinearLayout tvTimeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tvTimeContent);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTimeTitle);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.viewCover;
      // No cast is applied, matching the plain View type of the field.
      View viewCover = ViewBindings.findChildViewById(rootView, R.id.viewCover);
      if (viewCover == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as llRoot, so both refer to one view.
      return new IncludeRecordCategoryBinding((LinearLayout) rootView, clAgency, editSearch,
          expandableLayout, flowlayoutCategory, binding_includeBtnTwo, ivClear, llRoot,
          llSearchUser, tvAll, tvDiamond, tvEndTime, tvFilter, tvStartTime, tvTimeContent,
          tvTimeTitle, viewCover);
    }
    // getResourceName maps the last id tried back to its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
