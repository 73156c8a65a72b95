/*
 * Binds the item_invitation_kd_prize layout, whose root must be a ConstraintLayout holding a
 * GradientSimpleView, two SimpleDraweeViews and an AppCompatTextView. Both inflate overloads
 * funnel into bind, which resolves the four children by id in the order gv_content, sv_bg,
 * sv_icon, tv_info. It builds the binding only when all four are present. The resulting object is
 * immutable and gives direct field access to each child.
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
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInvitationKdPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientSimpleView gvContent;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemInvitationKdPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientSimpleView gvContent, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svIcon, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationKdPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationKdPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root becomes the binding root. Here parent only supplies layout params, so a
    // null parent is allowed as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_invitation_kd_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationKdPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.gv_content;
      // Each lookup casts to the declared widget type. A view with the right id but another class
      // in the layout fails with ClassCastException rather than with the missing-view exception.
      GradientSimpleView gvContent = (GradientSimpleView) ViewBindings.findChildViewById(rootView, R.id.gv_content);
      if (gvContent == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_bg);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which is the type getRoot promises.
      return new ItemInvitationKdPrizeBinding((ConstraintLayout) rootView, gvContent, svBg, svIcon,
          tvInfo);
    }
    // getResourceName turns the numeric id into a readable name, so the exception points at the
    // layout child that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
