/*
 * Binds a dialog layout whose root is a CardView, exposing that root, four looked-up children and
 * one nested binding for an included layout. inflate builds the tree and hands the root to bind.
 * bind first takes the root itself as cardRoot, then resolves the children in order, stopping at
 * the first missing one with a NullPointerException that names its resource. The included layout
 * is found as a plain view and then bound by IncludeBtnTwoBinding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBindings;

public final class DialogInviteViewGetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, kept as a public field because the private root is reachable only
   * through getRoot.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Holds a binding of the included layout rather than a view, so its own children are reached
   * through this object.
   */
  @NonNull
  public final IncludeBtnTwoBinding includeBtnTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogInviteViewGetBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ConstraintLayout clRoot, @NonNull IncludeBtnTwoBinding includeBtnTwo,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcyView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clRoot = clRoot;
    this.includeBtnTwo = includeBtnTwo;
    this.ivClose = ivClose;
    this.rcyView = rcyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteViewGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteViewGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done by hand below.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteViewGetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException straight away, even when children are missing.
      CardView cardRoot = (CardView) rootView;

      id = 2131296520;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = 2131296745;
      // Found as a plain View and passed to IncludeBtnTwoBinding.bind; any exception from that
      // nested bind leaves this method unchanged.
      View includeBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnTwo == null) {
        break missingId;
      }
      IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);

      id = 2131296803;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297392;
      RecyclerView rcyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here; the cast at the start has already ensured
      // it will succeed.
      return new DialogInviteViewGetBinding((CardView) rootView, cardRoot, clRoot,
          binding_includeBtnTwo, ivClose, rcyView, tvTitle);
    }
    // For example, if clRoot and the included layout are found but ivClose is absent, this names
    // the ivClose resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
