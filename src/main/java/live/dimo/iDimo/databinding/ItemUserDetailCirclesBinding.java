/*
 * Binds the item_user_detail_circles layout: a LinearLayout root with an image view (ivMore), a
 * NineGridView, a message text and a time text. bind resolves them in that order and builds the
 * binding only when all four are found. Otherwise it throws NullPointerException with the resource
 * name of the first ID missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lzy.ninegrid.NineGridView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUserDetailCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Image grid view from the com.lzy.ninegrid library; this class does not set its contents.
   */
  @NonNull
  public final NineGridView layoutNineGrid;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemUserDetailCirclesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull NineGridView layoutNineGrid, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutNineGrid = layoutNineGrid;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so the returned view stays this layout's root.
    View root = inflater.inflate(R.layout.item_user_detail_circles, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailCirclesBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so the error path knows which view failed.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutNineGrid;
      NineGridView layoutNineGrid = (NineGridView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNineGrid == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserDetailCirclesBinding((LinearLayout) rootView, ivMore, layoutNineGrid,
          tvMessage, tvTime);
    }
    // For example, if ivMore and the grid are found but tv_message is not, id equals
    // R.id.tv_message and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
