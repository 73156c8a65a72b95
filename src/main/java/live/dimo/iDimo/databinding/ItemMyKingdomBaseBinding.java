/*
 * Binds the item_my_kingdom_base layout: an arrow image, a SimpleDraweeView head image, and
 * diamond, info and name text views, the name being a BoldTextView. Besides standalone inflation,
 * its bind is called by the three kingdom item bindings on their included section. So every view
 * required here is also required inside each of those layouts, and a missing one aborts their bind
 * too.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemMyKingdomBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BoldTextView tvName;

  private ItemMyKingdomBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull SimpleDraweeView svHead, @NonNull AppCompatTextView tvDiamond,
      @NonNull TextView tvInfo, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.svHead = svHead;
    this.tvDiamond = tvDiamond;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyKingdomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyKingdomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attached by hand afterwards. attachToParent
    // true therefore needs a non-null parent, and bind receives this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_my_kingdom_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyKingdomBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // tvInfo is cast to plain TextView, while tvDiamond needs AppCompatTextView and tvName needs
      // BoldTextView. Each cast throws ClassCastException on a mismatched type.
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // When reached from a kingdom item, rootView is the view found under that item's include id.
      // That view too must be a ConstraintLayout, or this cast throws.
      return new ItemMyKingdomBaseBinding((ConstraintLayout) rootView, ivArrow, svHead, tvDiamond,
          tvInfo, tvName);
    }
    // This is reached only by a break, with id naming the first absent child in the order arrow,
    // head, diamond, info, name. A missing tv_info with a missing tv_name reports tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
