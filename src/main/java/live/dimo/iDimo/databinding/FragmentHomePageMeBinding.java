/*
 * Binds the "me" home page layout and exposes two included sub-layouts, the floating ball block
 * and the list block, each as a nested binding rather than as a View. inflate inflates the layout
 * resource and passes its root to bind. bind finds each include by id, wraps it in its own binding
 * and throws naming the first one that is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageMeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludeFloatViewBallBinding layoutBall;

  public final CommonSmartRecyclerBinding layoutList;

  private FragmentHomePageMeBinding(ConstraintLayout rootView,
      IncludeFloatViewBallBinding layoutBall,
      CommonSmartRecyclerBinding layoutList) {
    this.rootView = rootView;
    this.layoutBall = layoutBall;
    this.layoutList = layoutList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomePageMeBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  public static FragmentHomePageMeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomePageMeBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutBall;
      View layoutBall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }
      // Wrapped at once, before the list is looked up, so anything the nested bind throws comes
      // before a missing layoutList is reported.
      IncludeFloatViewBallBinding binding_layoutBall = IncludeFloatViewBallBinding.bind(layoutBall);

      id = R.id.layoutList;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      CommonSmartRecyclerBinding binding_layoutList = CommonSmartRecyclerBinding.bind(layoutList);

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentHomePageMeBinding((ConstraintLayout) rootView, binding_layoutBall,
          binding_layoutList);
    }
    // With layoutBall present and layoutList missing, id is R.id.layoutList at the break, so that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
