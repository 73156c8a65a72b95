/*
 * Holds typed references to the views of the fragment_lucky_bag layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind resolves each required child
 * by id in a fixed order and builds the instance only when every one is found. If one is missing,
 * it throws a NullPointerException naming the first id that failed. The root is a
 * NestedScrollView, which is also exposed as slRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLuckyBagBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the very object later stored in slRoot, not a
   * separate view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowLayout flDiamond;

  @NonNull
  public final FlowLayout flGroup;

  @NonNull
  public final FlowLayout flTime;

  @NonNull
  public final FlowLayout flType;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final NestedScrollView slRoot;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private FragmentLuckyBagBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowLayout flDiamond, @NonNull FlowLayout flGroup, @NonNull FlowLayout flTime,
      @NonNull FlowLayout flType, @NonNull ImageView ivDiamond, @NonNull ImageView ivGroup,
      @NonNull ImageView ivTime, @NonNull ImageView ivType, @NonNull NestedScrollView slRoot,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.flDiamond = flDiamond;
    this.flGroup = flGroup;
    this.flTime = flTime;
    this.flType = flType;
    this.ivDiamond = ivDiamond;
    this.ivGroup = ivGroup;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.slRoot = slRoot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater can build layout params from it
    // while the attach happens separately below. Precondition: parent must be non-null when
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyBagBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if fl_diamond and fl_group are found but
      // fl_time is not, the break leaves id equal to R.id.fl_time and the message names that view.
      // If several are missing, only the first in this order is reported.
      id = R.id.fl_diamond;
      FlowLayout flDiamond = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDiamond == null) {
        break missingId;
      }

      id = R.id.fl_group;
      FlowLayout flGroup = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FlowLayout flTime = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FlowLayout flType = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast rather than looked up. It needs no null
      // check, but a root of another type throws ClassCastException here.
      NestedScrollView slRoot = (NestedScrollView) rootView;

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentLuckyBagBinding((NestedScrollView) rootView, flDiamond, flGroup, flTime,
          flType, ivDiamond, ivGroup, ivTime, ivType, slRoot, tvMsg);
    }
    // Reached only through a break. It turns the numeric id into its full resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
