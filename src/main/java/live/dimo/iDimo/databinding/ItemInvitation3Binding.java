/*
 * Binds a layout whose root is a LinearLayout rather than a ConstraintLayout. It exposes a
 * FrameLayout (frChangeContent), a RadioGroup (rgType) and two RadioButtons (tvDiv and tvMember).
 * inflate builds the tree and calls bind, which looks up the four children in order. bind returns
 * a binding only if all four exist; otherwise it throws with the name of the first missing one.
 * getRoot is typed as LinearLayout, so callers get that type without a cast.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvitation3Binding implements ViewBinding {
  /**
   * This root type must match the layout's top element, because bind casts the root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frChangeContent;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioButton tvDiv;

  @NonNull
  public final RadioButton tvMember;

  private ItemInvitation3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frChangeContent, @NonNull RadioGroup rgType, @NonNull RadioButton tvDiv,
      @NonNull RadioButton tvMember) {
    this.rootView = rootView;
    this.frChangeContent = frChangeContent;
    this.rgType = rgType;
    this.tvDiv = tvDiv;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitation3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(2131493116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitation3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fr_changeContent;
      FrameLayout frChangeContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frChangeContent == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_div;
      // tvDiv and tvMember are RadioButtons despite their names, and the layout must declare them
      // so or the casts throw ClassCastException.
      RadioButton tvDiv = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = R.id.tv_member;
      RadioButton tvMember = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // Both RadioButtons share a type, so swapping tvDiv and tvMember here would compile but
      // exchange the two fields.
      return new ItemInvitation3Binding((LinearLayout) rootView, frChangeContent, rgType, tvDiv,
          tvMember);
    }
    // If rg_type is absent, neither RadioButton is looked up, and the message names only rg_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
