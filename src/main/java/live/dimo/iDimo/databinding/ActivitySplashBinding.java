/*
 * Binds the activity_splash layout, a ConstraintLayout root with one SimpleDraweeView logo.
 * inflate builds the tree, and bind checks that sv_logo exists before wrapping both views.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fresco image view found under sv_logo; bind never leaves it null, because a missing view
   * throws instead.
   */
  @NonNull
  public final SimpleDraweeView svLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svLogo) {
    this.rootView = rootView;
    this.svLogo = svLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // sv_logo is the only required child, so it is the only ID the exception below can name.
    missingId: {
      SimpleDraweeView svLogo = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sv_logo);
      if (svLogo == null) {
        id = R.id.sv_logo;
        break missingId;
      }

      // The cast requires the root of activity_splash to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, svLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
