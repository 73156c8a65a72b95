/*
 * Exposes the six child views of one dialog layout as typed final fields, filled once when the
 * binding is created. inflate builds the tree and passes its root to bind, and callers holding a
 * root can call bind directly. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root itself is reached only through
 * getRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import androidx.viewbinding.ViewBindings;

public final class DialogKingNoticeJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientSimpleView gvContent;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, so every argument has already been found and cast.
   */
  private DialogKingNoticeJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientSimpleView gvContent, @NonNull SimpleDraweeView svBg,
      @NonNull SimpleDraweeView svIcon, @NonNull BoldTextView tvConfirm,
      @NonNull BoldTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.svBg = svBg;
    this.svIcon = svIcon;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKingNoticeJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKingNoticeJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own root, because attachment is left to the next
    // step.
    View root = inflater.inflate(2131492984, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child of the wrong class throws ClassCastException at its cast instead of being reported as
   * missing.
   */
  @NonNull
  public static DialogKingNoticeJumpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets a break carry it out of the block; if gvContent alone
      // is absent, the message names that resource.
      id = 2131296708;
      GradientSimpleView gvContent = (GradientSimpleView) ViewBindings.findChildViewById(rootView, id);
      if (gvContent == null) {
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
      BoldTextView tvConfirm = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298014;
      // viewLine is a plain View, so any view type with this id passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after all lookups.
      return new DialogKingNoticeJumpBinding((ConstraintLayout) rootView, gvContent, svBg, svIcon,
          tvConfirm, tvTitle, viewLine);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
