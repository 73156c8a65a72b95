/*
 * Binds layout_marquee_base, a ConstraintLayout marquee row with background, dress-up, head and
 * two gift images, a diamond-value text, a subtitle, a user name and an included small-level
 * layout. bind walks the children in a fixed order, hands the include to
 * IncludeLevelSmallBinding.bind, and builds an immutable holder that nests that binding. Both
 * inflate overloads end in bind, and marqueeRoot is the same object as getRoot().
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMarqueeBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include rather than a plain view, so the include's own children are
   * reached through this field.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final ConstraintLayout marqueeRoot;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svDressUp;

  @NonNull
  public final SimpleDraweeView svGiftBig;

  @NonNull
  public final SimpleDraweeView svGiftSmall;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvDiamondValue;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private LayoutMarqueeBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLevelSmallBinding includeLevelSmall,
      @NonNull ConstraintLayout marqueeRoot, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svDressUp, @NonNull SimpleDraweeView svGiftBig,
      @NonNull SimpleDraweeView svGiftSmall, @NonNull SimpleDraweeView svHead,
      @NonNull TextView tvDiamondValue, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.includeLevelSmall = includeLevelSmall;
    this.marqueeRoot = marqueeRoot;
    this.svBg = svBg;
    this.svDressUp = svDressUp;
    this.svGiftBig = svGiftBig;
    this.svGiftSmall = svGiftSmall;
    this.svHead = svHead;
    this.tvDiamondValue = tvDiamondValue;
    this.tvSubTitle = tvSubTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no layout params from a container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root. The later addView
    // is where the parent is needed, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.layout_marquee_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeBaseBinding bind(@NonNull View rootView) {
    int id;
    // The include is looked up first, then sv_bg, sv_dressUp, sv_gift_big, sv_gift_small, sv_head,
    // tv_diamond_value, tv_subTitle and tv_userName. A break leaves id set to the first of these
    // that is missing.
    missingId: {
      id = R.id.include_level_small;
      // Fetched as a plain View because the include's root type is not fixed here; its children
      // are typed by the nested binding.
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // Binds the include before the remaining lookups, so its children are resolved before any
      // later sibling is checked.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      // Cast after the include is bound, so a root that is not a ConstraintLayout throws
      // ClassCastException only when include_level_small exists.
      ConstraintLayout marqueeRoot = (ConstraintLayout) rootView;

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_dressUp;
      SimpleDraweeView svDressUp = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svDressUp == null) {
        break missingId;
      }

      id = R.id.sv_gift_big;
      SimpleDraweeView svGiftBig = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGiftBig == null) {
        break missingId;
      }

      id = R.id.sv_gift_small;
      SimpleDraweeView svGiftSmall = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGiftSmall == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value;
      TextView tvDiamondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutMarqueeBaseBinding((ConstraintLayout) rootView, binding_includeLevelSmall,
          marqueeRoot, svBg, svDressUp, svGiftBig, svGiftSmall, svHead, tvDiamondValue, tvSubTitle,
          tvUserName);
    }
    // Runs only after a break, so the message names the first missing top-level child of this
    // layout by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
