/*
 * Binds the slide_room_right layout to a typed object: a RightSlideLayout root with one
 * RecyclerView inside it. Callers either use inflate, which creates the view and passes it to
 * bind, or call bind on a view they already have. bind throws a NullPointerException naming the
 * missing ID when the child is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.slide_l_r.RightSlideLayout;

import androidx.viewbinding.ViewBindings;

public final class SlideRoomRightBinding implements ViewBinding {
  @NonNull
  private final RightSlideLayout rootView;

  @NonNull
  public final RecyclerView rcyViewRightHot;

  private SlideRoomRightBinding(@NonNull RightSlideLayout rootView,
      @NonNull RecyclerView rcyViewRightHot) {
    this.rootView = rootView;
    this.rcyViewRightHot = rcyViewRightHot;
  }

  @Override
  @NonNull
  public RightSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideRoomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideRoomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not the parent. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_room_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideRoomRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a break, the error below names this view.
      id = 2131297408;
      RecyclerView rcyViewRightHot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyViewRightHot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RightSlideLayout.
      return new SlideRoomRightBinding((RightSlideLayout) rootView, rcyViewRightHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
