/*
 * Gives typed access to nine children of a ConstraintLayout root. They are a CardView, two
 * ImageViews (ivNext and ivPre), a LinearLayout llTime, a RecyclerView rcyViewGm and four
 * AppCompatTextViews: tvDesc, tvHour, tvMinute and tvSecond. Both inflate overloads funnel into
 * bind. bind looks up every child in declaration order, stops at the first one missing and reports
 * it by resource name. Only when all nine are found does it call the private constructor. Every
 * field is final and set once, so a binding always refers to the one tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvitation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rcyViewGm;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Parameter order here must match the argument order in bind. Four parameters are
   * AppCompatTextView and two are ImageView, so a mix-up would compile unnoticed.
   */
  private ItemInvitation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull LinearLayout llTime, @NonNull RecyclerView rcyViewGm,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvMinute, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.llTime = llTime;
    this.rcyViewGm = rcyViewGm;
    this.tvDesc = tvDesc;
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
  public static ItemInvitation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(2131493115, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitation2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // cv_content is checked first, so a layout missing it reports that ID even if later views
      // are also absent.
      id = R.id.cv_content;
      CardView cvContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // ivPre is looked up after ivNext; if both are absent, only iv_next appears in the error.
      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rcy_view_gm;
      RecyclerView rcyViewGm = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewGm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_hour, tv_minute and tv_second are three separate lookups of the same type. A layout
      // with only two of them still fails bind at the first absent one.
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

      // The root cast requires a ConstraintLayout top element; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new ItemInvitation2Binding((ConstraintLayout) rootView, cvContent, ivNext, ivPre,
          llTime, rcyViewGm, tvDesc, tvHour, tvMinute, tvSecond);
    }
    // getResourceName yields a package:type/entry string. For example, a missing tv_second gives a
    // message ending in :id/tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
