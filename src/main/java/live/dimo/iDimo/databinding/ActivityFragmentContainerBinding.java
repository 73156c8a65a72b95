/*
 * Binds a simple screen layout made of a title bar and a FrameLayout that holds fragments, with
 * the root itself exposed as rlRoot. inflate builds the tree and delegates to bind. bind finds
 * container and the title layout by id, and throws, naming the id, if either is missing.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  /**
   * Refers to the root view itself, the same object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonTitleBinding layoutTitle,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; addView runs separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order container, then layout_title. A break jumps to the throw with id
    // still naming whichever was absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      // The root is used here without any lookup. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityFragmentContainerBinding((RelativeLayout) rootView, container,
          binding_layoutTitle, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
