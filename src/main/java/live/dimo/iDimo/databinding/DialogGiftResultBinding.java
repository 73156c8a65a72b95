/*
 * Binds the dialog_gift_result layout to final fields: a type image, three drawee images, a count
 * text and a get text. inflate produces the tree, and bind resolves the six children in
 * declaration order. It creates the binding when all are present and otherwise throws with the
 * first missing id's name. The root view is cast to ConstraintLayout as the binding is
 * constructed.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGiftResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopType;

  @NonNull
  public final SimpleDraweeView svIcon;

  /**
   * svTopBg and svTopContent are separate drawee views, and bind requires both to be present.
   */
  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final SimpleDraweeView svTopContent;

  @NonNull
  public final BoldTextView tvCount;

  @NonNull
  public final AppCompatTextView tvGet;

  /**
   * Private; only bind constructs it, after every child lookup returned non-null.
   */
  private DialogGiftResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopType,
      @NonNull SimpleDraweeView svIcon, @NonNull SimpleDraweeView svTopBg,
      @NonNull SimpleDraweeView svTopContent, @NonNull BoldTextView tvCount,
      @NonNull AppCompatTextView tvGet) {
    this.rootView = rootView;
    this.ivTopType = ivTopType;
    this.svIcon = svIcon;
    this.svTopBg = svTopBg;
    this.svTopContent = svTopContent;
    this.tvCount = tvCount;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attachment is done below, and with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_gift_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if svIcon is present but svTopBg is absent,
    // the break leaves id at R.id.svTopBg for the message below.
    missingId: {
      id = R.id.ivTopType;
      ImageView ivTopType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopType == null) {
        break missingId;
      }

      id = R.id.svIcon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.svTopBg;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = R.id.svTopContent;
      SimpleDraweeView svTopContent =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // The cast throws ClassCastException if the layout declares a view under tvCount that is not
      // a BoldTextView.
      BoldTextView tvCount = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGet;
      AppCompatTextView tvGet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, once all six children are found.
      return new DialogGiftResultBinding((ConstraintLayout) rootView, ivTopType, svIcon, svTopBg,
          svTopContent, tvCount, tvGet);
    }
    // Only reached by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
