/*
 * Binds the include_level_small layout to the same five child ids as the large variant: sv_charm,
 * sv_rich, sv_vip, tvCharmLevel and tvRichLevel. Only the inflated layout resource differs.
 * Callers either inflate through one of the inflate methods or pass an existing view to bind.
 * Either way, bind resolves every child before building the binding, so a returned object never
 * holds a null view.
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

public final class IncludeLevelSmallBinding implements ViewBinding {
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

  private IncludeLevelSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svCharm, @NonNull SimpleDraweeView svRich,
      @NonNull SimpleDraweeView svVip, @NonNull BoldTextView tvCharmLevel,
      @NonNull BoldTextView tvRichLevel) {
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
  public static IncludeLevelSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLevelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent decides whether addView runs, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.include_level_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLevelSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the view that was not found.
    // The exception below then names exactly that view, checked in the order sv_charm, sv_rich,
    // sv_vip, tvCharmLevel, tvRichLevel.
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

      // rootView must be a ConstraintLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new IncludeLevelSmallBinding((ConstraintLayout) rootView, svCharm, svRich, svVip,
          tvCharmLevel, tvRichLevel);
    }
    // The numeric id is converted to its resource name so the error reads as the layout id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
