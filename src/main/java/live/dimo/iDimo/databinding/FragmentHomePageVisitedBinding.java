/*
 * Binds the visited tab layout, which needs exactly one text view under R.id.tvMe. inflate
 * inflates the layout resource and passes its root to bind, which finds that view or throws naming
 * its id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageVisitedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvMe;

  private FragmentHomePageVisitedBinding(ConstraintLayout rootView,
      TextView tvMe) {
    this.rootView = rootView;
    this.tvMe = tvMe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomePageVisitedBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentHomePageVisitedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page_visited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomePageVisitedBinding bind(View rootView) {
    // With one required view there is no labeled block to leave. A missing tvMe throws at once
    // with its resource name.
    int id = R.id.tvMe;
    TextView tvMe = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvMe == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a ConstraintLayout.
    return new FragmentHomePageVisitedBinding((ConstraintLayout) rootView, tvMe);
  }
}
