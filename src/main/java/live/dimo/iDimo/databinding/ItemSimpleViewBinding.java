/*
 * Wraps the item_simple_view layout, whose root is itself the image view. Because of that, bind
 * only checks and casts the root and needs no child lookups.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

public final class ItemSimpleViewBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ItemSimpleViewBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated view the parent's layout params. Attaching happens
    // separately so that the image view itself is returned.
    View root = inflater.inflate(R.layout.item_simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleViewBinding bind(@NonNull View rootView) {
    // The explicit check is here because no child search runs that would otherwise fail on null.
    // The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a SimpleDraweeView.
    return new ItemSimpleViewBinding((SimpleDraweeView) rootView);
  }
}
