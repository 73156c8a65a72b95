/*
 * Wraps the item_chatroom_seat_def layout: a RelativeLayout root holding a nested RelativeLayout
 * and a RecyclerView. inflate creates the layout and passes the root to bind, which finds both
 * children by id, casts them and builds the holder, or throws naming the first absent id. Fields
 * are final, so the same two views are returned for the object's whole life.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomSeatDefBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout found under R.id.rl_seat_bg; it is a separate view from the root even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout rlSeatBg;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; bind only
   * locates it.
   */
  @NonNull
  public final RecyclerView rvSeats;

  private ItemChatroomSeatDefBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSeatBg, @NonNull RecyclerView rvSeats) {
    this.rootView = rootView;
    this.rlSeatBg = rlSeatBg;
    this.rvSeats = rvSeats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSeatDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSeatDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params; the view joins parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.item_chatroom_seat_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSeatDefBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // rl_seat_bg is checked before rv_seats, so if both are absent the message names rl_seat_bg.
      id = R.id.rl_seat_bg;
      RelativeLayout rlSeatBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSeatBg == null) {
        break missingId;
      }

      id = R.id.rv_seats;
      RecyclerView rvSeats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeats == null) {
        break missingId;
      }

      return new ItemChatroomSeatDefBinding((RelativeLayout) rootView, rlSeatBg, rvSeats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
