/*
 * Binds the activity_user_area layout: a RelativeLayout root with a confirm button, an included
 * title bar and a RecyclerView. bind looks these up in the order bt_confirm, layout_title,
 * rcy_view and turns the title view into a CommonTitleBinding. It then either returns a binding
 * whose fields are all non-null or throws, naming the first ID it could not find.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUserAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rcyView;

  private ActivityUserAreaBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.layoutTitle = layoutTitle;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself; attaching afterwards keeps root pointing at the
    // inflated RelativeLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btConfirm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
      if (btConfirm == null) {
        id = R.id.bt_confirm;
        break missingId;
      }

      // findChildViewById searches only the root's child subtrees, not the root itself, and
      // returns null when the ID is absent.
      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rcy_view);
      if (rcyView == null) {
        id = R.id.rcy_view;
        break missingId;
      }

      return new ActivityUserAreaBinding((RelativeLayout) rootView, btConfirm, binding_layoutTitle,
          rcyView);
    }
    // This line is reached only by a break out of missingId, so id has always been set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
