/*
 * Binds item_gm_info, a LinearLayout root with one text view, tv_pool. The inflate overloads
 * create the tree and then call bind. bind fails with a NullPointerException naming tv_pool when
 * that child is absent, and a root of any other type fails the LinearLayout cast.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPool;

  private ItemGmInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvPool) {
    this.rootView = rootView;
    this.tvPool = tvPool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of inside inflate so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_gm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGmInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pool;
      // A found view of a different class fails this cast with ClassCastException instead of
      // reaching the missing-id path.
      AppCompatTextView tvPool = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPool == null) {
        break missingId;
      }

      return new ItemGmInfoBinding((LinearLayout) rootView, tvPool);
    }
    // Only a break reaches this point, so id is R.id.tv_pool and the message ends in id/tv_pool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
