/*
 * Binds a ConstraintLayout root that holds one SimpleDraweeView, svIcon. The root is exposed
 * twice, through getRoot and through the public clRoot field, and both refer to the same object.
 * inflate and bind follow the usual path, and svIcon is the only child whose absence can make bind
 * fail.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendRegionalCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  private ItemHomeRecommendRegionalCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendRegionalCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendRegionalCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendRegionalCBinding bind(@NonNull View rootView) {
    // The root view itself is the clRoot layout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // id is declared outside the labelled block so that its last value survives the break and can
    // name the missing view.
    int id;
    missingId: {
      id = R.id.sv_icon;
      // The root cast above runs before this lookup, so a root of the wrong type fails with
      // ClassCastException even if sv_icon is present.
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      // The same root is passed as both rootView and clRoot, so the two fields are one view.
      return new ItemHomeRecommendRegionalCBinding((ConstraintLayout) rootView, clRoot, svIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
