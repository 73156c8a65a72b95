/*
 * Wraps the dialog_lucky_bag_prize layout in an object whose public fields point at its seven
 * required child views. inflate builds the tree and delegates to bind. bind walks the ids in a
 * fixed order with ViewBindings.findChildViewById and either returns a fully populated instance or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * place an instance is created.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLuckyBagPrizeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the ViewBinding accessor callers use to get the
   * dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final SimpleDraweeView svTopContent;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final AppCompatTextView tvGet;

  @NonNull
  public final AppCompatTextView tvTitle0;

  @NonNull
  public final AppCompatTextView tvTitle1;

  private DialogLuckyBagPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svIcon, @NonNull SimpleDraweeView svTopBg,
      @NonNull SimpleDraweeView svTopContent, @NonNull SimpleDraweeView svUser,
      @NonNull AppCompatTextView tvGet, @NonNull AppCompatTextView tvTitle0,
      @NonNull AppCompatTextView tvTitle1) {
    this.rootView = rootView;
    this.svIcon = svIcon;
    this.svTopBg = svTopBg;
    this.svTopContent = svTopContent;
    this.svUser = svUser;
    this.tvGet = tvGet;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the optional addView below does that, so bind always
    // receives the inflated root rather than parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagPrizeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block on the first null skips the remaining lookups and the
    // return. Control falls through to the exception with id still set to the missing view.
    missingId: {
      id = R.id.sv_icon;
      // findChildViewById searches only beneath rootView. The cast assumes the layout declares a
      // SimpleDraweeView under this id; any other type throws ClassCastException here.
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.sv_top_bg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.sv_top_content;
      SimpleDraweeView svTopContent =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopContent == null) {
        break missingId;
      }

      id = R.id.sv_user;
      SimpleDraweeView svUser = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      AppCompatTextView tvTitle0 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogLuckyBagPrizeBinding((ConstraintLayout) rootView, svIcon, svTopBg,
          svTopContent, svUser, tvGet, tvTitle0, tvTitle1);
    }
    // The numeric id is turned into its resource name so the message identifies the view. For
    // example, a layout lacking sv_user fails here after sv_icon, sv_top_bg and sv_top_content are
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
