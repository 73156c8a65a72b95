/*
 * Wraps the item_chatroom_wealth_list layout: a RelativeLayout root with a BgCircleView, a
 * SimpleDraweeView and a TextView. inflate produces the root and bind finds and casts the three
 * children in that order, building the holder when all are present and otherwise throwing with the
 * resource name of the first absent id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BgCircleView;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomWealthListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BgCircleView is one of the app's own widgets; bind casts the view at R.id.bgCircle to it, so
   * the layout must declare that class at that id.
   */
  @NonNull
  public final BgCircleView bgCircle;

  @NonNull
  public final SimpleDraweeView svWealth;

  /**
   * bind only locates this TextView and leaves its text as the layout set it.
   */
  @NonNull
  public final TextView tvValue;

  private ItemChatroomWealthListBinding(@NonNull RelativeLayout rootView,
      @NonNull BgCircleView bgCircle, @NonNull SimpleDraweeView svWealth,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bgCircle = bgCircle;
    this.svWealth = svWealth;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomWealthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater make matching layout params; attachToParent true needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemChatroomWealthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatroom_wealth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomWealthListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // bgCircle is looked up first, then sv_wealth, then tv_value; the first null stops the
      // search and decides which id the message names.
      id = R.id.bgCircle;
      BgCircleView bgCircle = (BgCircleView) ViewBindings.findChildViewById(rootView, id);
      if (bgCircle == null) {
        break missingId;
      }

      id = R.id.sv_wealth;
      SimpleDraweeView svWealth = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svWealth == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views of the expected types.
      return new ItemChatroomWealthListBinding((RelativeLayout) rootView, bgCircle, svWealth,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
