/*
 * Binds the dialog_pk_result layout to twelve typed child-view fields under a ConstraintLayout
 * root. Among them are a SeekBar, a CardView, two GradientLinearLayouts, two BoldTextViews and
 * three ImageViews. inflate creates the view tree and passes it to bind, which looks the ids up in
 * the same order the fields are declared. A binding is returned only when every lookup succeeds;
 * the first absent id ends the search and is reported in a NullPointerException.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.gradient.GradientLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any widget type with id bottom is accepted; the same applies to
   * viewBg.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final CardView cardProgress;

  @NonNull
  public final ImageView icWinA;

  @NonNull
  public final ImageView icWinB;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GradientLinearLayout layoutGroupBlue;

  @NonNull
  public final GradientLinearLayout layoutGroupRed;

  @NonNull
  public final SeekBar sbPkProgress;

  @NonNull
  public final SimpleDraweeView svTop;

  @NonNull
  public final BoldTextView tvASupporterNum;

  @NonNull
  public final BoldTextView tvBSupporterNum;

  @NonNull
  public final View viewBg;

  /**
   * There are twelve positional parameters with repeated types: three ImageViews, two
   * GradientLinearLayouts, two BoldTextViews and two Views. bind must pass them in declaration
   * order, because a swap between same-typed arguments still compiles.
   */
  private DialogPkResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull CardView cardProgress, @NonNull ImageView icWinA, @NonNull ImageView icWinB,
      @NonNull ImageView ivClose, @NonNull GradientLinearLayout layoutGroupBlue,
      @NonNull GradientLinearLayout layoutGroupRed, @NonNull SeekBar sbPkProgress,
      @NonNull SimpleDraweeView svTop, @NonNull BoldTextView tvASupporterNum,
      @NonNull BoldTextView tvBSupporterNum, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cardProgress = cardProgress;
    this.icWinA = icWinA;
    this.icWinB = icWinB;
    this.ivClose = ivClose;
    this.layoutGroupBlue = layoutGroupBlue;
    this.layoutGroupRed = layoutGroupRed;
    this.sbPkProgress = sbPkProgress;
    this.svTop = svTop;
    this.tvASupporterNum = tvASupporterNum;
    this.tvBSupporterNum = tvBSupporterNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only on request, so bind always gets
    // the layout's own root. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit point: the first null breaks here with id left at that
    // view's id, and no later view is searched.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card_progress;
      CardView cardProgress = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.ic_win_a;
      ImageView icWinA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icWinA == null) {
        break missingId;
      }

      id = R.id.ic_win_b;
      ImageView icWinB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icWinB == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_group_blue;
      // Casts to the project's GradientLinearLayout. The layout must declare that class under this
      // id, or the cast throws ClassCastException before the null check.
      GradientLinearLayout layoutGroupBlue =
          (GradientLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupBlue == null) {
        break missingId;
      }

      id = R.id.layout_group_red;
      GradientLinearLayout layoutGroupRed =
          (GradientLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRed == null) {
        break missingId;
      }

      id = R.id.sb_pk_progress;
      SeekBar sbPkProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbPkProgress == null) {
        break missingId;
      }

      id = R.id.sv_top;
      SimpleDraweeView svTop = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_a_supporter_num;
      BoldTextView tvASupporterNum =
          (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvASupporterNum == null) {
        break missingId;
      }

      id = R.id.tv_b_supporter_num;
      BoldTextView tvBSupporterNum =
          (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBSupporterNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null; the root cast then
      // requires a ConstraintLayout.
      return new DialogPkResultBinding((ConstraintLayout) rootView, bottom, cardProgress, icWinA,
          icWinB, ivClose, layoutGroupBlue, layoutGroupRed, sbPkProgress, svTop, tvASupporterNum,
          tvBSupporterNum, viewBg);
    }
    // Example: if every view up to sb_pk_progress exists but sv_top does not, nine lookups run and
    // id ends at sv_top. Its resource name then goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
