/*
 * Binds the views of the dialog_dress_up_desc layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads create the view tree and hand it to bind. bind
 * finds each required child by id, stops at the first one absent, and otherwise builds the
 * immutable binding. The root itself doubles as clRoot, so callers get two references to the same
 * ConstraintLayout.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogDressUpDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final SVGAImageView svgaDressUp;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private DialogDressUpDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlContent, @NonNull SimpleDraweeView svIcon,
      @NonNull SVGAImageView svgaDressUp, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.svIcon = svIcon;
    this.svgaDressUp = svgaDressUp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDressUpDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDressUpDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below, driven by
    // the flag. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dress_up_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDressUpDescBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // first missing view. For example, if ivBg is found but ivClose is not, id still holds
    // R.id.ivClose when the message is built.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.svIcon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.svgaDressUp;
      SVGAImageView svgaDressUp = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail here, because that check has already
      // passed.
      return new DialogDressUpDescBinding((ConstraintLayout) rootView, clRoot, ivBg, ivClose,
          rlContent, svIcon, svgaDressUp, tvUserName);
    }
    // Reached only through a break. The resource name, not the raw int, goes into the message so
    // the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
