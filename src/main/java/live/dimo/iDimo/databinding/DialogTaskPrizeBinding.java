/*
 * Binds the task-prize dialog layout: an image view plus an included sub-layout whose own views
 * are wrapped by a nested GuidePrizeBinding. inflate builds the tree and hands the root to bind.
 * bind locates the include's root by its id, passes it to the nested binding, then finds the
 * image. The first child not found is named in a thrown NullPointerException.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogTaskPrizeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GuidePrizeBinding guidePrize;

  public final SimpleDraweeView svIcon;

  private DialogTaskPrizeBinding(ConstraintLayout rootView,
      GuidePrizeBinding guidePrize, SimpleDraweeView svIcon) {
    this.rootView = rootView;
    this.guidePrize = guidePrize;
    this.svIcon = svIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTaskPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskPrizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskPrizeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_prize;
      View guidePrize = ViewBindings.findChildViewById(rootView, id);
      if (guidePrize == null) {
        break missingId;
      }
      // The included layout is found only by its include id; looking up the views inside it is
      // left entirely to GuidePrizeBinding.bind, so this class exposes them only through
      // guidePrize.
      GuidePrizeBinding binding_guidePrize = GuidePrizeBinding.bind(guidePrize);

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      return new DialogTaskPrizeBinding((ConstraintLayout) rootView, binding_guidePrize, svIcon);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
