/*
 * Binds the guide_prize layout: a RelativeLayout root holding a ConstraintLayout, a RecyclerView
 * and two BoldTextViews. Inflation always goes through bind, which checks cl_root, rcy_view,
 * tv_confirm and tv_title in that order. It returns a binding only if all four exist, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidePrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rcyView;

  /**
   * The same object as the private root, offered under a layout-specific name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The constructor is private; bind is the only caller, and it passes only non-null views.
   */
  private GuidePrizeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rcyView, @NonNull RelativeLayout rlRoot,
      @NonNull BoldTextView tvConfirm, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rcyView = rcyView;
    this.rlRoot = rlRoot;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that attachment is decided by the flag below. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePrizeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break carries the failing id out to the
    // error message.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // The root is reused as rlRoot via a cast, with no lookup. A root that is not a
      // RelativeLayout raises ClassCastException rather than the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GuidePrizeBinding((RelativeLayout) rootView, clRoot, rcyView, rlRoot, tvConfirm,
          tvTitle);
    }
    // Converts the failing numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
