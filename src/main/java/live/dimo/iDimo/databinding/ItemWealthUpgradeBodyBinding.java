/*
 * Holds typed references to the views of the item_wealth_upgrade_body layout: an icon, two text
 * views and a BoldTextView name. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by ID in a fixed order, casts it and builds the instance, throwing
 * on the first missing one.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 等级提升页
 */
public final class ItemWealthUpgradeBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svIcon;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under tv_info.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvStart;

  private ItemWealthUpgradeBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svIcon, @NonNull TextView tvInfo, @NonNull BoldTextView tvName,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthUpgradeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWealthUpgradeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wealth_upgrade_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWealthUpgradeBodyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.sv_icon;
      // Lookups run sv_icon, tv_info, tv_name, tv_start, so the first absent ID in that order is
      // the one the exception reports.
      SimpleDraweeView svIcon = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemWealthUpgradeBodyBinding((ConstraintLayout) rootView, svIcon, tvInfo, tvName,
          tvStart);
    }
    // Turns the numeric ID into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
