/*
 * Binds the item_dialog_chatroom_emoji layout, whose ConstraintLayout root doubles as itemLayout,
 * and resolves one required child, svIcon. inflate hands the new root to bind, which throws with
 * the id name if svIcon is missing.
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

import androidx.viewbinding.ViewBindings;

public final class ItemDialogChatroomEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through itemLayout and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SimpleDraweeView svIcon;

  private ItemDialogChatroomEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SimpleDraweeView svIcon) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.svIcon = svIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChatroomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChatroomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_chatroom_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChatroomEmojiBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // The root was already cast above, so a root that is not a ConstraintLayout fails with
    // ClassCastException before svIcon is looked up, unlike the other item bindings.
    int id;
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance already held in itemLayout.
      return new ItemDialogChatroomEmojiBinding((ConstraintLayout) rootView, itemLayout, svIcon);
    }
    // Only sv_icon can reach this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
