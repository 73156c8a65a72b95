/*
 * Binds the three required children of the dialog_lucky_bag_real layout, plus its ConstraintLayout
 * root, to final fields. inflate creates the tree and hands it to bind. bind resolves ivBg, svUser
 * and viewBg in that order and throws if any is absent, so a returned binding never holds a null
 * view.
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

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLuckyBagRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SimpleDraweeView svUser;

  @NonNull
  public final View viewBg;

  private DialogLuckyBagRealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull SimpleDraweeView svUser, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.svUser = svUser;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. parent, if given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagRealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.sv_user;
      SimpleDraweeView svUser = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // There is no cast: viewBg is held as a plain View, so any view type with this id satisfies
      // it.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogLuckyBagRealBinding((ConstraintLayout) rootView, ivBg, svUser, viewBg);
    }
    // This is reached only through a break, with id holding whichever of the three ids was
    // missing. For example, it holds view_bg if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
