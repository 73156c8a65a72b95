/*
 * Wraps a layout whose root is itself a GridView, so the binding holds no child references and
 * getRoot returns that grid. Both inflate overloads end in bind, which checks the root only for
 * null and then casts it.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class BottomVpGridviewGiftBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private BottomVpGridviewGiftBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVpGridviewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVpGridviewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters suited to it.
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_vp_gridview_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVpGridviewGiftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomVpGridviewGiftBinding((GridView) rootView);
  }
}
