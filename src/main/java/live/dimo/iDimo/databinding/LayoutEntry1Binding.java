/*
 * Gives typed access to the layout_entry_1 views: a head image, two level text views and a
 * user-name view. Inflating and binding work as a pipeline, because both inflate overloads end in
 * bind, which finds every child or fails. The holder keeps the inflated root, also exposed as
 * marqueeRoot, and callers fill in the views through the public final fields.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutEntry1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout marqueeRoot;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvLevel0;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final AppCompatTextView tvUserName;

  private LayoutEntry1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout marqueeRoot, @NonNull SimpleDraweeView svHead,
      @NonNull TextView tvLevel0, @NonNull TextView tvLevel1,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.marqueeRoot = marqueeRoot;
    this.svHead = svHead;
    this.tvLevel0 = tvLevel0;
    this.tvLevel1 = tvLevel1;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntry1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the result has no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntry1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. Attaching is a separate addView call and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_entry_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntry1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first child that is missing; id then still holds that child's
    // id for the error below. Checks run sv_head, tv_level_0, tv_level_1, tv_userName, so if the
    // head and the user name are both missing, only sv_head is reported.
    missingId: {
      // Casting the root before any lookup means a root of another type fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout marqueeRoot = (ConstraintLayout) rootView;

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_level_0;
      TextView tvLevel0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0 == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutEntry1Binding((ConstraintLayout) rootView, marqueeRoot, svHead, tvLevel0,
          tvLevel1, tvUserName);
    }
    // getResourceName gives the package-qualified name, for example package:id/sv_head, which is
    // added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
