/*
 * Holds typed references to the views of a side-gift layout: two SimpleDraweeViews and two
 * AppCompatTextViews under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * looks up the four children in order by resource id and either constructs the holder through the
 * private constructor or throws NullPointerException naming the first id it could not find.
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

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomSideGift1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svGiftSmall;

  @NonNull
  public final AppCompatTextView tvDiamondValue;

  @NonNull
  public final AppCompatTextView tvInfo;

  private IncludeChatroomSideGift1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svGiftSmall,
      @NonNull AppCompatTextView tvDiamondValue, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.svGiftSmall = svGiftSmall;
    this.tvDiamondValue = tvDiamondValue;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomSideGift1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomSideGift1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate layout params for the root. With attach
    // set to false, the inflated root is returned, not parent, which is the view bind expects.
    View root = inflater.inflate(2131493050, parent, false);
    // If this flag is true while parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomSideGift1Binding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // id always holds the id of the lookup in progress, and that is the id the exception after the
    // block reports.
    missingId: {
      // The root is not kept as a separate child field here, so only the four children are
      // searched for.
      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_gift_small;
      SimpleDraweeView svGiftSmall = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGiftSmall == null) {
        break missingId;
      }

      id = R.id.tv_diamond_value;
      AppCompatTextView tvDiamondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondValue == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another type throws
      // ClassCastException at this point.
      return new IncludeChatroomSideGift1Binding((ConstraintLayout) rootView, svBg, svGiftSmall,
          tvDiamondValue, tvInfo);
    }
    // Reached only through a break, with id already set to the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
