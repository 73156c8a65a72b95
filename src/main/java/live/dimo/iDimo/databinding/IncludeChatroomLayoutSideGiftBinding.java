/*
 * Binds the include_chatroom_layout_side_gift layout: a LinearLayout holding three
 * GiftAnimationLayout slots numbered 0 to 2. Inflation always ends in bind. bind requires
 * layout_gift_0, layout_gift_1 and layout_gift_2 in that order, and throws a NullPointerException
 * naming the first one absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.livegiftview.GiftAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomLayoutSideGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three slots are separate fields with parallel ids; the binding offers no array or
   * index-based access to them.
   */
  @NonNull
  public final GiftAnimationLayout layoutGift0;

  @NonNull
  public final GiftAnimationLayout layoutGift1;

  @NonNull
  public final GiftAnimationLayout layoutGift2;

  /**
   * Private; bind constructs it once all three slots are found.
   */
  private IncludeChatroomLayoutSideGiftBinding(@NonNull LinearLayout rootView,
      @NonNull GiftAnimationLayout layoutGift0, @NonNull GiftAnimationLayout layoutGift1,
      @NonNull GiftAnimationLayout layoutGift2) {
    this.rootView = rootView;
    this.layoutGift0 = layoutGift0;
    this.layoutGift1 = layoutGift1;
    this.layoutGift2 = layoutGift2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomLayoutSideGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomLayoutSideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a true attachToParent then adds it, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_chatroom_layout_side_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomLayoutSideGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if slots 0 and 1 are found but slot 2 is not, id is left at
      // R.id.layout_gift_2 and that name is reported.
      id = R.id.layout_gift_0;
      GiftAnimationLayout layoutGift0 = (GiftAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGift0 == null) {
        break missingId;
      }

      id = R.id.layout_gift_1;
      GiftAnimationLayout layoutGift1 = (GiftAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGift1 == null) {
        break missingId;
      }

      id = R.id.layout_gift_2;
      GiftAnimationLayout layoutGift2 = (GiftAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGift2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after the three lookups succeed.
      return new IncludeChatroomLayoutSideGiftBinding((LinearLayout) rootView, layoutGift0,
          layoutGift1, layoutGift2);
    }
    // Runs only after a break and turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
