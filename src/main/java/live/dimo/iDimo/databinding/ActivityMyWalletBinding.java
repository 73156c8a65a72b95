/*
 * Gives typed, non-null references to the views of the activity_my_wallet layout, so callers do
 * not have to look each one up. An instance comes from inflate, which builds the view tree and
 * hands it to bind, or from calling bind directly on a tree that already exists. bind finds each
 * required child by id in a fixed order and passes them all to the private constructor. If a child
 * is absent, bind stops at the first gap and throws NullPointerException naming that id, so a
 * returned binding has every field set. The object keeps no other state; getRoot returns the top
 * RelativeLayout of the tree.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout, so the layout's top element must be one;
   * getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clExchange;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout under
   * include_base_toolbar and wraps it with IncludeBaseToolbarBinding.bind, whose own required-view
   * checks can also throw.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includeBaseToolbar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SimpleDraweeView svArea;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAreaName;

  /**
   * Declared as a plain TextView, unlike tvDiamondValue1, so the cast in bind accepts any TextView
   * at this id.
   */
  @NonNull
  public final TextView tvDiamondValue;

  @NonNull
  public final AppCompatTextView tvDiamondValue1;

  @NonNull
  public final CenterTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWalletValue;

  /**
   * Kept as a plain View, so bind does no cast for it and any view class at this id passes.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; the
   * arguments are stored as given, with no checks of their own.
   */
  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clArea, @NonNull ConstraintLayout clExchange,
      @NonNull ConstraintLayout clHead, @NonNull IncludeBaseToolbarBinding includeBaseToolbar,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRecord, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rcyView, @NonNull SimpleDraweeView svArea,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvAreaName,
      @NonNull TextView tvDiamondValue, @NonNull AppCompatTextView tvDiamondValue1,
      @NonNull CenterTextView tvExchange, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWalletValue, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clArea = clArea;
    this.clExchange = clExchange;
    this.clHead = clHead;
    this.includeBaseToolbar = includeBaseToolbar;
    this.ivLocation = ivLocation;
    this.ivRecord = ivRecord;
    this.ivTopBg = ivTopBg;
    this.rcyView = rcyView;
    this.svArea = svArea;
    this.toolbarLayout = toolbarLayout;
    this.tvAreaName = tvAreaName;
    this.tvDiamondValue = tvDiamondValue;
    this.tvDiamondValue1 = tvDiamondValue1;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
    this.tvWalletValue = tvWalletValue;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the tree is left unattached and gets
   * no layout parameters from a container.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so here the parent only
    // supplies layout parameters; attaching happens through the addView below, and the tree is
    // bound after that.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found. For example, if ivRecord is absent, id keeps R.id.ivRecord.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the error path below, and
    // the return at the end of the block runs only when every lookup succeeded.
    missingId: {
      id = R.id.appBar;
      // Each cast assumes the layout declares the matching class at this id; a view of another
      // class makes the cast throw ClassCastException instead of the missing-view error.
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clArea;
      ConstraintLayout clArea = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.clExchange;
      ConstraintLayout clExchange = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clExchange == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.include_base_toolbar;
      View includeBaseToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeBaseToolbar == null) {
        break missingId;
      }
      // Bound right after its null check, so a failure inside the nested binding shows up before
      // any later lookup runs.
      IncludeBaseToolbarBinding binding_includeBaseToolbar = IncludeBaseToolbarBinding.bind(includeBaseToolbar);

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rcyView;
      RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.svArea;
      SimpleDraweeView svArea = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svArea == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tvDiamondValue;
      TextView tvDiamondValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tvDiamondValue1;
      AppCompatTextView tvDiamondValue1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue1 == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      CenterTextView tvExchange = (CenterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // This id comes from io.rong.imkit.R rather than the app's own R, so the layout must carry a
      // view with that package's tv_title id.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletValue;
      AppCompatTextView tvWalletValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class fails with
      // ClassCastException, and only after every lookup has passed.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, appBar, clArea, clExchange,
          clHead, binding_includeBaseToolbar, ivLocation, ivRecord, ivTopBg, rcyView, svArea,
          toolbarLayout, tvAreaName, tvDiamondValue, tvDiamondValue1, tvExchange, tvTitle,
          tvWalletValue, viewCenter);
    }
    // Converts the numeric id left by the break into its resource name, so the exception message
    // names the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
