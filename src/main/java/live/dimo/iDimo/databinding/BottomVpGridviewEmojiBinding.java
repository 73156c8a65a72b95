/*
 * Wraps the bottom_vp_gridview_emoji layout, whose root is itself a GridView with no child views
 * bound, so the binding holds only that root.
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

public final class BottomVpGridviewEmojiBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private BottomVpGridviewEmojiBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVpGridviewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVpGridviewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_vp_gridview_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVpGridviewEmojiBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only failure checked,
    // and it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView fails this cast with a ClassCastException.
    return new BottomVpGridviewEmojiBinding((GridView) rootView);
  }
}
