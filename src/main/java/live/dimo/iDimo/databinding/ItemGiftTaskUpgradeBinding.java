/*
 * Holds typed references into the item_gift_task_upgrade layout, whose root is a CardView
 * containing a ConstraintLayout, an image and two text views. inflate creates the tree and
 * delegates to bind, which casts the root and then finds cl_root, sv_icon, tv_info and tv_name in
 * that order, throwing with the first absent id. The rootView and cardRoot fields end up
 * referencing the same CardView instance.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGiftTaskUpgradeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemGiftTaskUpgradeBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftTaskUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftTaskUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below attaches the
    // CardView itself when requested.
    View root = inflater.inflate(R.layout.item_gift_task_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftTaskUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so there is no null check; a root that is not a CardView
      // fails with ClassCastException before any child is searched.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cl_root;
      // Child lookups search below the root, which is why cl_root is found here while the card
      // above comes from the root directly.
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // Both text views are cast to AppCompatTextView, so the layout must declare them as that
      // class or a subclass.
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGiftTaskUpgradeBinding((CardView) rootView, cardRoot, clRoot, svIcon, tvInfo,
          tvName);
    }
    // Reached only by a break; id then names the child not found, for example id/tv_info when
    // cl_root and sv_icon exist but tv_info does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
