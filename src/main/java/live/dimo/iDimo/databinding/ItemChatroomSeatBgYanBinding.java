/*
 * Wraps the item_chatroom_seat_bg_yan layout, a LinearLayout root with a single required
 * SimpleDraweeView child; inflate creates the layout and bind either finds that child and builds
 * the holder or throws naming its id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomSeatBgYanBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView bgLeft;

  private ItemChatroomSeatBgYanBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView bgLeft) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSeatBgYanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSeatBgYanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to parent only if asked; with
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_chatroom_seat_bg_yan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSeatBgYanBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by name.
    int id;
    // With only one child the block holds a single lookup; on a null result id is R.id.bgLeft,
    // which the message then names.
    missingId: {
      id = R.id.bgLeft;
      SimpleDraweeView bgLeft = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      return new ItemChatroomSeatBgYanBinding((LinearLayout) rootView, bgLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
