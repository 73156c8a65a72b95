/*
 * Wraps one inflated item_invitation_gm_prize layout and holds typed references to its five
 * required child views: four SimpleDraweeView image views and one AppCompatTextView. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks each id up once, in a fixed order, and fails
 * fast if any id is absent. After construction the fields never change, so a holder can keep the
 * binding and use the views without repeated lookups.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInvitationGmPrizeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so the root is only reachable as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svFinger;

  @NonNull
  public final SimpleDraweeView svGet;

  @NonNull
  public final SimpleDraweeView svPortrait;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemInvitationGmPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svFinger,
      @NonNull SimpleDraweeView svGet, @NonNull SimpleDraweeView svPortrait,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.svFinger = svFinger;
    this.svGet = svGet;
    this.svPortrait = svPortrait;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationGmPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params built from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationGmPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. Attaching is done below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_invitation_gm_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationGmPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_bg);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_finger;
      SimpleDraweeView svFinger = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_finger);
      if (svFinger == null) {
        break missingId;
      }

      id = R.id.sv_get;
      SimpleDraweeView svGet = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_get);
      if (svGet == null) {
        break missingId;
      }

      id = R.id.sv_portrait;
      SimpleDraweeView svPortrait = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_portrait);
      if (svPortrait == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemInvitationGmPrizeBinding((ConstraintLayout) rootView, svBg, svFinger, svGet,
          svPortrait, tvInfo);
    }
    // Reached only through a break, so id names the first absent view in lookup order. For
    // example, if sv_bg is found but sv_finger is not, id is R.id.sv_finger and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
