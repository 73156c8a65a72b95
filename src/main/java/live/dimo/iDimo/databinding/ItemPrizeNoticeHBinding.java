/*
 * Binds the item_prize_notice_h layout: a ConstraintLayout root exposed both via getRoot and as
 * clRoot, holding one SimpleDraweeView and one AppCompatTextView. bind resolves those two children
 * in order and fails on the first one missing. Both inflate overloads pass their inflated root
 * through bind.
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

public final class ItemPrizeNoticeHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemPrizeNoticeHBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeNoticeHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeNoticeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_prize_notice_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeNoticeHBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup and then serves as clRoot, since the child search below
    // does not cover the root itself.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // On a missing child view, id holds the one that was not found.
    int id;
    // If sv_icon is missing, the block exits at once with id at R.id.sv_icon, and tv_info is not
    // searched.
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemPrizeNoticeHBinding((ConstraintLayout) rootView, clRoot, svIcon, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
