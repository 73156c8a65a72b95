/*
 * Holds typed references to the views of the item_chatroom_seat_bg_coffee layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and hands its root to bind, which
 * finds twelve required children by id, casts each to its declared type and passes them with the
 * root to the private constructor. bind can also be called on a view inflated elsewhere. Every
 * field is final, so once built the references never change and getRoot returns the same root each
 * time.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomSeatBgCoffeeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bgLeft;

  @NonNull
  public final SimpleDraweeView bgRight;

  /**
   * Declared as plain View, so bind performs no cast on it and any view type at that id is
   * accepted.
   */
  @NonNull
  public final View center;

  /**
   * coffee1 through coffee8 are eight separate ImageView fields, each bound to its own id; nothing
   * groups them into an array, so code that walks them must name each one.
   */
  @NonNull
  public final ImageView coffee1;

  @NonNull
  public final ImageView coffee2;

  @NonNull
  public final ImageView coffee3;

  @NonNull
  public final ImageView coffee4;

  @NonNull
  public final ImageView coffee5;

  @NonNull
  public final ImageView coffee6;

  @NonNull
  public final ImageView coffee7;

  @NonNull
  public final ImageView coffee8;

  @NonNull
  public final LinearLayout llDesktop;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ItemChatroomSeatBgCoffeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bgLeft, @NonNull SimpleDraweeView bgRight, @NonNull View center,
      @NonNull ImageView coffee1, @NonNull ImageView coffee2, @NonNull ImageView coffee3,
      @NonNull ImageView coffee4, @NonNull ImageView coffee5, @NonNull ImageView coffee6,
      @NonNull ImageView coffee7, @NonNull ImageView coffee8, @NonNull LinearLayout llDesktop) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.center = center;
    this.coffee1 = coffee1;
    this.coffee2 = coffee2;
    this.coffee3 = coffee3;
    this.coffee4 = coffee4;
    this.coffee5 = coffee5;
    this.coffee6 = coffee6;
    this.coffee7 = coffee7;
    this.coffee8 = coffee8;
    this.llDesktop = llDesktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSeatBgCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSeatBgCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type, while the actual add happens below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_seat_bg_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the child lookups on the fresh root, so a layout that lacks any required id throws
    // here instead of returning.
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSeatBgCoffeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; control
    // leaves the block only by break or by the return at its end.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, a missing coffee5 leaves id equal to R.id.coffee5.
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

      // This id comes from io.rong.imkit.R rather than live.dimo.iDimo.R, so the layout must give
      // this child that library's id for the lookup to succeed.
      id = io.rong.imkit.R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.coffee1;
      ImageView coffee1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee1 == null) {
        break missingId;
      }

      id = R.id.coffee2;
      ImageView coffee2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee2 == null) {
        break missingId;
      }

      id = R.id.coffee3;
      ImageView coffee3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee3 == null) {
        break missingId;
      }

      id = R.id.coffee4;
      ImageView coffee4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee4 == null) {
        break missingId;
      }

      id = R.id.coffee5;
      ImageView coffee5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee5 == null) {
        break missingId;
      }

      id = R.id.coffee6;
      ImageView coffee6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee6 == null) {
        break missingId;
      }

      id = R.id.coffee7;
      ImageView coffee7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee7 == null) {
        break missingId;
      }

      id = R.id.coffee8;
      ImageView coffee8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffee8 == null) {
        break missingId;
      }

      id = R.id.ll_desktop;
      LinearLayout llDesktop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDesktop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemChatroomSeatBgCoffeeBinding((ConstraintLayout) rootView, bgLeft, bgRight,
          center, coffee1, coffee2, coffee3, coffee4, coffee5, coffee6, coffee7, coffee8,
          llDesktop);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
