/*
 * Binds a dialog layout to typed fields for its seven children, all resolved once when the binding
 * is built. Both inflate overloads create the view tree and call bind, and bind can also be used
 * on a root that already exists. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set. The object holds no state besides these final references.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogKingNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so construction goes only through bind once all seven lookups have succeeded.
   */
  private DialogKingNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView svBg, @NonNull SimpleDraweeView svIcon,
      @NonNull BoldTextView tvConfirm, @NonNull BoldTextView tvDesc, @NonNull BoldTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root even when the caller wants it
    // attached.
    View root = inflater.inflate(2131492983, parent, false);
    // With parent null and attachToParent true, this path throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKingNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each lookup first records its id so that the final message
      // can name whichever view is absent.
      id = 2131296803;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297584;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = 2131297605;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = 2131297761;
      // tvConfirm, tvDesc and tvTitle must all be BoldTextView instances; a plain text view with
      // one of these ids fails the cast with ClassCastException.
      BoldTextView tvConfirm = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131297786;
      BoldTextView tvDesc = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Unlike the numeric ids, this id is referenced through the imported R class.
      BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298014;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is the last check, after all children are found.
      return new DialogKingNoticeBinding((ConstraintLayout) rootView, ivClose, svBg, svIcon,
          tvConfirm, tvDesc, tvTitle, viewLine);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // this message can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
