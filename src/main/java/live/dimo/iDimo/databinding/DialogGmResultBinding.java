/*
 * Wraps one inflated dialog layout so that callers reach its twelve child views through typed
 * final fields instead of doing their own lookups. Both inflate overloads end in bind, and bind
 * can also be called on a root view the caller already has. bind looks up the children by id in a
 * fixed order, and the first one that is absent aborts with a NullPointerException naming its
 * resource. On success every field holds a non-null view, and nothing changes after construction.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.R;

import live.dimo.iDimo.widget.BoldTextView;
import live.dimo.iDimo.widget.gradient.GradientLinearLayout;
import live.dimo.iDimo.widget.gradient.GradientSimpleView;

import androidx.viewbinding.ViewBindings;

public final class DialogGmResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final GradientLinearLayout glConfirm;

  @NonNull
  public final GradientSimpleView glContent;

  @NonNull
  public final ImageView ivTopType;

  @NonNull
  public final SimpleDraweeView svGift;

  @NonNull
  public final SimpleDraweeView svTopBg;

  @NonNull
  public final BoldTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle0;

  @NonNull
  public final View viewGiftBg;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded; the
   * arguments are stored unchecked.
   */
  private DialogGmResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clGet,
      @NonNull GradientLinearLayout glConfirm, @NonNull GradientSimpleView glContent,
      @NonNull ImageView ivTopType, @NonNull SimpleDraweeView svGift,
      @NonNull SimpleDraweeView svTopBg, @NonNull BoldTextView tvCount,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle0, @NonNull View viewGiftBg) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clGet = clGet;
    this.glConfirm = glConfirm;
    this.glContent = glContent;
    this.ivTopType = ivTopType;
    this.svGift = svGift;
    this.svTopBg = svTopBg;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle0 = tvTitle0;
    this.viewGiftBg = viewGiftBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGmResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout root itself rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(2131492980, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException, so
    // callers must give a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if clEmpty and clGet are found but glConfirm is absent, the message names the
      // glConfirm resource.
      id = 2131296504;
      ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = 2131296507;
      ConstraintLayout clGet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGet == null) {
        break missingId;
      }

      id = 2131296695;
      GradientLinearLayout glConfirm = (GradientLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (glConfirm == null) {
        break missingId;
      }

      id = 2131296696;
      GradientSimpleView glContent = (GradientSimpleView) ViewBindings.findChildViewById(rootView, id);
      if (glContent == null) {
        break missingId;
      }

      id = 2131296899;
      ImageView ivTopType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopType == null) {
        break missingId;
      }

      id = 2131297595;
      SimpleDraweeView svGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGift == null) {
        break missingId;
      }

      id = 2131297634;
      SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svTopBg == null) {
        break missingId;
      }

      id = 2131297765;
      BoldTextView tvCount = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131297937;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297942;
      AppCompatTextView tvTitle0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = 2131298011;
      View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child has been found.
      return new DialogGmResultBinding((ConstraintLayout) rootView, clEmpty, clGet, glConfirm,
          glContent, ivTopType, svGift, svTopBg, tvCount, tvTime, tvTitle, tvTitle0, viewGiftBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, and
    // throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
