/*
 * Holds typed references to the four SimpleDraweeView children of the item_chatroom_seat_bg_couple
 * layout, whose root is a LinearLayout. The inflate overloads create the layout and pass its root
 * to bind, which checks for each child by id and either builds the object through the private
 * constructor or throws naming the first absent id. All fields are final and set once.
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

public final class ItemChatroomSeatBgCoupleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be a LinearLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView bgBottomLeft;

  @NonNull
  public final SimpleDraweeView bgBottomRight;

  @NonNull
  public final SimpleDraweeView bgLeft;

  @NonNull
  public final SimpleDraweeView bgRight;

  /**
   * Private; only bind creates instances, after each of the four views has been found.
   */
  private ItemChatroomSeatBgCoupleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView bgBottomLeft, @NonNull SimpleDraweeView bgBottomRight,
      @NonNull SimpleDraweeView bgLeft, @NonNull SimpleDraweeView bgRight) {
    this.rootView = rootView;
    this.bgBottomLeft = bgBottomLeft;
    this.bgBottomRight = bgBottomRight;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSeatBgCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSeatBgCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_seat_bg_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSeatBgCoupleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order is bgBottomLeft, bgBottomRight, bgLeft, bgRight; if both bottom views were
    // absent the message would name bgBottomLeft, because the search stops at the first null.
    missingId: {
      id = R.id.bgBottomLeft;
      SimpleDraweeView bgBottomLeft = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgBottomLeft == null) {
        break missingId;
      }

      id = R.id.bgBottomRight;
      SimpleDraweeView bgBottomRight = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgBottomRight == null) {
        break missingId;
      }

      id = R.id.bgLeft;
      SimpleDraweeView bgLeft = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bgRight;
      SimpleDraweeView bgRight = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      return new ItemChatroomSeatBgCoupleBinding((LinearLayout) rootView, bgBottomLeft,
          bgBottomRight, bgLeft, bgRight);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
