/*
 * Binds the dialog_gift_task layout to public fields: a RecyclerView, two drawee images and two
 * TextViews. inflate creates the tree, and bind finds each of the five children. The title is
 * looked up under io.rong.imkit.R.id.tv_title rather than an id from this app's R class. Any
 * missing child stops bind with a NullPointerException naming it; otherwise the cast root and the
 * children form the binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogGiftTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svBox;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor, fed only by bind.
   */
  private DialogGiftTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svBox, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcyView = rcyView;
    this.svBg = svBg;
    this.svBox = svBox;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attachment is done below. With a
    // null parent and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.dialog_gift_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is recorded before each lookup, so a break leaves it holding the first id that was not
    // found.
    missingId: {
      id = R.id.rcyView;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.svBg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.svBox;
      SimpleDraweeView svBox = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBox == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The title's id constant comes from the library's R class. The TextView cast accepts any
      // TextView subclass placed under that id.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, once all five children are found.
      return new DialogGiftTaskBinding((ConstraintLayout) rootView, rcyView, svBg, svBox, tvConfirm,
          tvTitle);
    }
    // Turns the missing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
