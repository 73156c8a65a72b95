/*
 * Connects the item_gm_lucky layout to an icon ImageView and an info text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which searches for iv_icon and then
 * tv_info and builds the holder only if each is present. A missing child raises a
 * NullPointerException naming it.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGmLuckyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemGmLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGmLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGmLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params; attaching stays a separate,
    // optional step.
    View root = inflater.inflate(R.layout.item_gm_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGmLuckyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both missing, only
      // iv_icon appears in the message.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The cast requires tv_info to be an AppCompatTextView or subclass, or bind throws
      // ClassCastException.
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemGmLuckyBinding((ConstraintLayout) rootView, ivIcon, tvInfo);
    }
    // For example, with iv_icon present and tv_info absent, id still holds R.id.tv_info here and
    // the message ends in id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
