/*
 * Binds the include_chatroom_name_card_big layout, a ConstraintLayout with a background image, a
 * head image, a user-name text and an included level layout. bind first takes the root as clRoot.
 * It then finds the include's root view and wraps it in its own IncludeLevelSmallBinding before
 * checking the remaining children. The first missing id is reported in a NullPointerException.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomNameCardBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, exposed under a layout-specific name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding rather than a single view, giving access to the views inside the included
   * level layout.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private; reached only from bind with every part already resolved.
   */
  private IncludeChatroomNameCardBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull IncludeLevelSmallBinding includeLevelSmall,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svHead,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.includeLevelSmall = includeLevelSmall;
    this.svBg = svBg;
    this.svHead = svHead;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomNameCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomNameCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attachToParent then calls addView, so the parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.include_chatroom_name_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomNameCardBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // ahead of any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.include_level_small;
      // The include is found as a plain View, its root, and checked for null before being bound.
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      // Delegates binding of the included layout's children. No catch surrounds this call, so any
      // exception thrown inside passes straight up instead of being reported through the
      // missing-id message below.
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      // The remaining lookups run only after the include is bound, so a missing include is
      // reported ahead of sv_bg, sv_head or tv_user_name.
      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new IncludeChatroomNameCardBigBinding((ConstraintLayout) rootView, clRoot,
          binding_includeLevelSmall, svBg, svHead, tvUserName);
    }
    // Reached only via break; names the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
