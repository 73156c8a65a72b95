/*
 * Binds the include_level_big layout to typed references: its ConstraintLayout root, three
 * SimpleDraweeView images and two BoldTextView labels. Both inflate methods lead into bind. bind
 * looks up each child by id and calls the private constructor only after every lookup succeeds.
 * Every reference is final, so a binding reflects one view tree and has to be rebuilt for each new
 * inflation.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeLevelBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svCharm;

  @NonNull
  public final SimpleDraweeView svRich;

  @NonNull
  public final SimpleDraweeView svVip;

  @NonNull
  public final BoldTextView tvCharmLevel;

  @NonNull
  public final BoldTextView tvRichLevel;

  private IncludeLevelBigBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView svCharm,
      @NonNull SimpleDraweeView svRich, @NonNull SimpleDraweeView svVip,
      @NonNull BoldTextView tvCharmLevel, @NonNull BoldTextView tvRichLevel) {
    this.rootView = rootView;
    this.svCharm = svCharm;
    this.svRich = svRich;
    this.svVip = svVip;
    this.tvCharmLevel = tvCharmLevel;
    this.tvRichLevel = tvRichLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLevelBigBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLevelBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still lets the inflater build matching
    // layout params, and attaching is done separately below. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_level_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLevelBigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, a layout without sv_vip ends with id equal to R.id.sv_vip. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.sv_charm;
      SimpleDraweeView svCharm = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_charm);
      if (svCharm == null) {
        break missingId;
      }

      id = R.id.sv_rich;
      SimpleDraweeView svRich = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_rich);
      if (svRich == null) {
        break missingId;
      }

      id = R.id.sv_vip;
      SimpleDraweeView svVip = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_vip);
      if (svVip == null) {
        break missingId;
      }

      id = R.id.tvCharmLevel;
      BoldTextView tvCharmLevel = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvCharmLevel);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = R.id.tvRichLevel;
      BoldTextView tvRichLevel = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvRichLevel);
      if (tvRichLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all five children were found.
      return new IncludeLevelBigBinding((ConstraintLayout) rootView, svCharm, svRich, svVip,
          tvCharmLevel, tvRichLevel);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
