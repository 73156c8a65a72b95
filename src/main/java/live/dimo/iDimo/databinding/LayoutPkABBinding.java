/*
 * Binds the views of the layout_pk_a_b layout to typed fields. Callers get the two BgCircleView
 * backgrounds, the two SimpleDraweeView images, the two supporter rows with their count texts, the
 * seek bar and the time text without doing their own lookups. There are two ways in: inflate
 * creates the view tree and passes it to bind, or the caller hands an existing tree straight to
 * bind. Both ways end in bind, which resolves every child ID in a fixed order and is the only
 * place an instance is built. Fields are final and set once, so a binding always reflects the tree
 * it was made from.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BgCircleView;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutPkABBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the given view to
   * ConstraintLayout, so a tree with any other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgCircleView bgGroupA;

  @NonNull
  public final BgCircleView bgGroupB;

  @NonNull
  public final LinearLayout rlSupporterA;

  @NonNull
  public final LinearLayout rlSupporterB;

  @NonNull
  public final SeekBar sbPkProgress;

  @NonNull
  public final SimpleDraweeView svGroupA;

  @NonNull
  public final SimpleDraweeView svGroupB;

  @NonNull
  public final BoldTextView tvASupporterNum;

  @NonNull
  public final BoldTextView tvBSupporterNum;

  @NonNull
  public final AppCompatTextView tvPkTime;

  private LayoutPkABBinding(@NonNull ConstraintLayout rootView, @NonNull BgCircleView bgGroupA,
      @NonNull BgCircleView bgGroupB, @NonNull LinearLayout rlSupporterA,
      @NonNull LinearLayout rlSupporterB, @NonNull SeekBar sbPkProgress,
      @NonNull SimpleDraweeView svGroupA, @NonNull SimpleDraweeView svGroupB,
      @NonNull BoldTextView tvASupporterNum, @NonNull BoldTextView tvBSupporterNum,
      @NonNull AppCompatTextView tvPkTime) {
    this.rootView = rootView;
    this.bgGroupA = bgGroupA;
    this.bgGroupB = bgGroupB;
    this.rlSupporterA = rlSupporterA;
    this.rlSupporterB = rlSupporterB;
    this.sbPkProgress = sbPkProgress;
    this.svGroupA = svGroupA;
    this.svGroupB = svGroupB;
    this.tvASupporterNum = tvASupporterNum;
    this.tvBSupporterNum = tvBSupporterNum;
    this.tvPkTime = tvPkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root gets no layout params from a container, so the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutPkABBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkABBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate LayoutParams for the root, while the false argument stops
    // the inflater from attaching it. Attaching happens in the next step only when asked, and then
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pk_a_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkABBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // missing view and later IDs are never checked. A view of the wrong class under a correct ID
    // throws ClassCastException at its cast instead of reaching the break.
    missingId: {
      id = R.id.bg_group_a;
      BgCircleView bgGroupA = (BgCircleView) ViewBindings.findChildViewById(rootView, id);
      if (bgGroupA == null) {
        break missingId;
      }

      id = R.id.bg_group_b;
      BgCircleView bgGroupB = (BgCircleView) ViewBindings.findChildViewById(rootView, id);
      if (bgGroupB == null) {
        break missingId;
      }

      id = R.id.rl_supporter_a;
      LinearLayout rlSupporterA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSupporterA == null) {
        break missingId;
      }

      id = R.id.rl_supporter_b;
      LinearLayout rlSupporterB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSupporterB == null) {
        break missingId;
      }

      id = R.id.sb_pk_progress;
      SeekBar sbPkProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbPkProgress == null) {
        break missingId;
      }

      id = R.id.sv_group_a;
      SimpleDraweeView svGroupA = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGroupA == null) {
        break missingId;
      }

      id = R.id.sv_group_b;
      SimpleDraweeView svGroupB = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGroupB == null) {
        break missingId;
      }

      id = R.id.tv_a_supporter_num;
      BoldTextView tvASupporterNum = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvASupporterNum == null) {
        break missingId;
      }

      id = R.id.tv_b_supporter_num;
      BoldTextView tvBSupporterNum = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBSupporterNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      AppCompatTextView tvPkTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      return new LayoutPkABBinding((ConstraintLayout) rootView, bgGroupA, bgGroupB, rlSupporterA,
          rlSupporterB, sbPkProgress, svGroupA, svGroupB, tvASupporterNum, tvBSupporterNum,
          tvPkTime);
    }
    // Turns the integer ID into its full resource name, of the form package:id/sb_pk_progress, so
    // the exception names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
