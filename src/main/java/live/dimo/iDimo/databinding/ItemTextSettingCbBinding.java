/*
 * Binds the item_text_setting_cb layout: a ConstraintLayout row with a SwitchCompat, a description
 * and a title. bind checks them in that order. It either returns all three in one binding or
 * throws NullPointerException carrying the resource name of the first missing ID.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTextSettingCbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row's switch control; this class neither reads nor sets its state.
   */
  @NonNull
  public final SwitchCompat switchGreet;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTextSettingCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchGreet, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchGreet = switchGreet;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSettingCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSettingCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create fitting layout params. The root is
    // returned because nothing is attached at this point.
    View root = inflater.inflate(R.layout.item_text_setting_cb, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSettingCbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_greet;
      SwitchCompat switchGreet = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchGreet == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Unlike the other two lookups, this ID comes from the io.rong.imkit library's R class.
      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTextSettingCbBinding((ConstraintLayout) rootView, switchGreet, tvDesc,
          tvTitle);
    }
    // For instance, a missing tv_desc leaves id at R.id.tv_desc: the switch is not reported and
    // the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
