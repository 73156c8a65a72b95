/*
 * Binds the dialog_egg layout to typed fields: three egg images, a hammer image, a background, a
 * close container and a count text. inflate builds the tree from the layout, then bind looks up
 * all seven children in declaration order. It either constructs the binding or throws, naming the
 * first id it could not find. The root is not looked up; it is cast to ConstraintLayout when the
 * binding is built.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEgg0;

  @NonNull
  public final ImageView ivEgg1;

  @NonNull
  public final ImageView ivEgg2;

  @NonNull
  public final ImageView ivHammer;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final BoldTextView tvCount;

  /**
   * Called only from bind once every argument has been found non-null, which keeps the NonNull
   * annotations on the public fields true.
   */
  private DialogEggBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivEgg0, @NonNull ImageView ivEgg1, @NonNull ImageView ivEgg2,
      @NonNull ImageView ivHammer, @NonNull LinearLayout llClose, @NonNull BoldTextView tvCount) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEgg0 = ivEgg0;
    this.ivEgg1 = ivEgg1;
    this.ivEgg2 = ivEgg2;
    this.ivHammer = ivHammer;
    this.llClose = llClose;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params here. Attachment happens below, only when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found. For example, a missing hammer leaves id at R.id.ivHammer.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEgg0;
      ImageView ivEgg0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEgg0 == null) {
        break missingId;
      }

      id = R.id.ivEgg1;
      ImageView ivEgg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEgg1 == null) {
        break missingId;
      }

      id = R.id.ivEgg2;
      ImageView ivEgg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEgg2 == null) {
        break missingId;
      }

      id = R.id.ivHammer;
      ImageView ivHammer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHammer == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvCount;
      BoldTextView tvCount = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another view type. It runs only
      // after all seven children were found.
      return new DialogEggBinding((ConstraintLayout) rootView, ivBg, ivEgg0, ivEgg1, ivEgg2,
          ivHammer, llClose, tvCount);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
