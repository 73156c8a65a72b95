/*
 * Gives typed access to the eleven required child views of the dialog_lucky_bag_time layout. These
 * include ImageViews, the llTime container, a CenterTextView and the tvHour, tvMinute and tvSecond
 * text views. Callers get an instance from inflate or bind. inflate builds the tree and passes it
 * to bind, which checks each id in turn and returns a fully populated object or throws on the
 * first one missing. All fields are final and set once by the private constructor.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogLuckyBagTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final SimpleDraweeView svTopContent;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final CenterTextView tvDiamondValue;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Arguments must follow bind's lookup order exactly. Several parameters share a type, so
   * swapping two SimpleDraweeView or AppCompatTextView arguments would still compile but bind the
   * wrong views.
   */
  private DialogLuckyBagTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClock,
      @NonNull ImageView ivType, @NonNull LinearLayout llTime, @NonNull SimpleDraweeView svIcon,
      @NonNull SimpleDraweeView svTopBg, @NonNull SimpleDraweeView svTopContent,
      @NonNull SimpleDraweeView svUser, @NonNull CenterTextView tvDiamondValue,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivType = ivType;
    this.llTime = llTime;
    this.svIcon = svIcon;
    this.svTopBg = svTopBg;
    this.svTopContent = svTopContent;
    this.svUser = svUser;
    this.tvDiamondValue = tvDiamondValue;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can generate layout params. Attachment is left to addView so
    // bind gets the layout root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagTimeBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is used as an early exit: any null lookup breaks to the code after it
    // and skips construction.
    missingId: {
      id = R.id.iv_clock;
      ImageView ivClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.sv_icon;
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

      id = R.id.tv_diamond_value;
      // The cast ties this id to the project's CenterTextView class. If the layout declared a
      // plain TextView here, the cast would throw ClassCastException before reaching the null
      // check.
      CenterTextView tvDiamondValue =
          (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      AppCompatTextView tvHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout. Any other
      // root throws ClassCastException, but only after all eleven lookups succeed.
      return new DialogLuckyBagTimeBinding((ConstraintLayout) rootView, ivClock, ivType, llTime,
          svIcon, svTopBg, svTopContent, svUser, tvDiamondValue, tvHour, tvMinute, tvSecond);
    }
    // id still holds the last id tried, so the message names exactly that resource. For example,
    // it holds tv_second when the first ten views exist but tv_second does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
