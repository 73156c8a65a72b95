/*
 * Binds the item_user_detail_album layout, a LinearLayout root holding one image view. bind
 * returns the binding or throws NullPointerException naming sv_img.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUserDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView svImg;

  private ItemUserDetailAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView svImg) {
    this.rootView = rootView;
    this.svImg = svImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching is deferred so that the LinearLayout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_user_detail_album, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sv_img;
      // This is null when the layout has no sv_img below the root, which skips the constructor and
      // reaches the error path.
      SimpleDraweeView svImg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemUserDetailAlbumBinding((LinearLayout) rootView, svImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
