/*
 * Binds the item_chat_emoji layout to its ConstraintLayout root, exposed both through getRoot and
 * as clRoot, and one SimpleDraweeView sv_icon. inflate creates the view and passes it to bind.
 * bind fails only if the root is the wrong type or sv_icon is absent.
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

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView svIcon;

  private ItemChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView svIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.svIcon = svIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiBinding bind(@NonNull View rootView) {
    // clRoot is the root itself. The cast runs before the lookup, so a root of another type throws
    // ClassCastException first.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // With a single required child, the only id this block can report is sv_icon.
    missingId: {
      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_icon);
      if (svIcon == null) {
        break missingId;
      }

      // rootView and clRoot end up as the same object.
      return new ItemChatEmojiBinding((ConstraintLayout) rootView, clRoot, svIcon);
    }
    // The missing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
