/*
 * Binds the views of the activity_main layout to typed, final fields. inflate builds the tree and
 * passes its root to bind. bind finds the frame and the bottom navigation by id, wraps the
 * included float-ball layout in its own binding, and reuses the root as rlRoot. A missing view
 * stops binding with a NullPointerException naming its resource.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frChange;

  /**
   * A nested binding for the included layout, so its children are reached through this object
   * rather than a single view.
   */
  @NonNull
  public final IncludeFloatViewBallBinding layoutBall;

  @NonNull
  public final PageNavigationView navigationBottom;

  /**
   * Same instance as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frChange,
      @NonNull IncludeFloatViewBallBinding layoutBall,
      @NonNull PageNavigationView navigationBottom, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.frChange = frChange;
    this.layoutBall = layoutBall;
    this.navigationBottom = navigationBottom;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // A failed lookup breaks out to the throw below; only a full set of views reaches the return.
    missingId: {
      id = R.id.frChange;
      FrameLayout frChange = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frChange == null) {
        break missingId;
      }

      id = R.id.layout_ball;
      View layoutBall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the included ball layout
      // fails here, before navigation_bottom is searched for.
      IncludeFloatViewBallBinding binding_layoutBall = IncludeFloatViewBallBinding.bind(layoutBall);

      id = R.id.navigation_bottom;
      PageNavigationView navigationBottom = (PageNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      // The root is cast without a lookup, so this step never breaks out; a root of another type
      // throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // rlRoot fills both the root and the public field.
      return new ActivityMainBinding(rlRoot, frChange, binding_layoutBall,
          navigationBottom, rlRoot);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
