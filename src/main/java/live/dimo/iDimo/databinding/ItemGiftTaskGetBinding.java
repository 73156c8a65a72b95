/*
 * Binds the item_gift_task_get layout to typed references for its icon image, name text and a line
 * view under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up
 * the three children in a fixed order and constructs the holder only when all are found; otherwise
 * it throws a NullPointerException naming the first one absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGiftTaskGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemGiftTaskGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView svIcon, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.svIcon = svIcon;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftTaskGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftTaskGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, so bind
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_gift_task_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftTaskGetBinding bind(@NonNull View rootView) {
    // id always holds the view being searched when the block is left. For example, if sv_icon is
    // found but tv_name is not, the message ends in id/tv_name and view_line is never looked up.
    int id;
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View with no cast, so any widget type carrying that id
      // satisfies the binding.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemGiftTaskGetBinding((ConstraintLayout) rootView, svIcon, tvName, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
