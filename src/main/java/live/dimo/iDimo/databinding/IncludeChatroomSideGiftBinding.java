/*
 * Binds a gift layout whose root is a CardView, exposing a Barrier, two SimpleDraweeViews and
 * three TextViews as public final fields. inflate creates the tree and forwards its root to bind.
 * bind resolves five children by id in a fixed order and reuses the root itself as
 * layoutGiftSamll. It then returns the holder or throws NullPointerException naming the first
 * missing id. Instances come only from bind, because the constructor is private.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomSideGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Refers to the same CardView as rootView; it is the root cast, not a child found by lookup.
   */
  @NonNull
  public final CardView layoutGiftSamll;

  @NonNull
  public final SimpleDraweeView svGiftSmall;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvUsername;

  private IncludeChatroomSideGiftBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView layoutGiftSamll, @NonNull SimpleDraweeView svGiftSmall,
      @NonNull SimpleDraweeView svHead, @NonNull TextView tvCount, @NonNull TextView tvInfo,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.layoutGiftSamll = layoutGiftSamll;
    this.svGiftSmall = svGiftSmall;
    this.svHead = svHead;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomSideGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomSideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated CardView, not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.include_chatroom_side_gift, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomSideGiftBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // The first absent child breaks out. For example, if sv_head is missing, id holds
    // R.id.sv_head, and the three text views after it are never searched.
    missingId: {
      // The barrier id comes from the Material library's R class rather than the app's own R, so
      // the lookup succeeds only if the layout gives a view that id.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a CardView fails with
      // ClassCastException even when children are also missing.
      CardView layoutGiftSamll = (CardView) rootView;

      id = R.id.sv_gift_small;
      SimpleDraweeView svGiftSmall = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svGiftSmall == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView and layoutGiftSamll are passed as two references to one object.
      return new IncludeChatroomSideGiftBinding((CardView) rootView, barrier, layoutGiftSamll,
          svGiftSmall, svHead, tvCount, tvInfo, tvUsername);
    }
    // getResourceName turns the stored id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
