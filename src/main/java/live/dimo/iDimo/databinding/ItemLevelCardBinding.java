/*
 * Binds the item_level_card layout, a ConstraintLayout with nine children: a ProgressBar, two
 * SimpleDraweeViews, a BoldTextView, a CenterTextView and four plain TextViews. Creation always
 * goes through bind, whether the root comes from one of the inflate overloads or from an existing
 * view. bind checks every child before the private constructor runs. The binding holds no state
 * beyond these final references.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLevelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public final and assigned once in the constructor. They point at the views in the
   * inflated tree, so changes made through them act on those views directly.
   */
  @NonNull
  public final ProgressBar pbProgressLevel;

  @NonNull
  public final SimpleDraweeView svLevelImg;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final BoldTextView tvLevel;

  @NonNull
  public final TextView tvLevelSmall;

  @NonNull
  public final CenterTextView tvLevelTitle;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvLevelValueInfo;

  @NonNull
  public final TextView tvUpgradeInfo;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemLevelCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressLevel, @NonNull SimpleDraweeView svLevelImg,
      @NonNull SimpleDraweeView svTopBg, @NonNull BoldTextView tvLevel,
      @NonNull TextView tvLevelSmall, @NonNull CenterTextView tvLevelTitle,
      @NonNull TextView tvLevelValue, @NonNull TextView tvLevelValueInfo,
      @NonNull TextView tvUpgradeInfo) {
    this.rootView = rootView;
    this.pbProgressLevel = pbProgressLevel;
    this.svLevelImg = svLevelImg;
    this.svTopBg = svTopBg;
    this.tvLevel = tvLevel;
    this.tvLevelSmall = tvLevelSmall;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelValue = tvLevelValue;
    this.tvLevelValueInfo = tvLevelValueInfo;
    this.tvUpgradeInfo = tvUpgradeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from its layout
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_card, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch dereferences it, so attachToParent may be true only
      // with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.pb_progress_level;
      // ProgressBar is the platform widget and is cast like the others; a different class under
      // pb_progress_level fails the cast.
      ProgressBar pbProgressLevel = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_progress_level);
      if (pbProgressLevel == null) {
        break missingId;
      }

      id = R.id.sv_level_img;
      SimpleDraweeView svLevelImg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_level_img);
      if (svLevelImg == null) {
        break missingId;
      }

      id = R.id.sv_top_bg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_top_bg);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      // BoldTextView and CenterTextView are the app's own widgets. The layout must use those
      // classes, or subclasses of them, for these casts to pass.
      BoldTextView tvLevel = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_small;
      TextView tvLevelSmall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_small);
      if (tvLevelSmall == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      CenterTextView tvLevelTitle = (CenterTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_title);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      TextView tvLevelValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_value);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_level_value_info;
      TextView tvLevelValueInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_value_info);
      if (tvLevelValueInfo == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_info;
      TextView tvUpgradeInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_upgrade_info);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      // All nine checks passed, so none of the constructor arguments is null, matching the
      // @NonNull fields.
      return new ItemLevelCardBinding((ConstraintLayout) rootView, pbProgressLevel, svLevelImg,
          svTopBg, tvLevel, tvLevelSmall, tvLevelTitle, tvLevelValue, tvLevelValueInfo,
          tvUpgradeInfo);
    }
    // missingId is reused here as a String; Java keeps labels and variables in separate
    // namespaces, and the block label is out of scope at this point anyway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
