/*
 * Holds typed references to the views of the item_chatroom_seat_layout layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands the root to bind, which finds ten
 * children by id, casts each to its declared type and throws on the first absent one. The root
 * view also fills the clRoot field, so getRoot and clRoot return the same object. Fields mix
 * SimpleDraweeView, plain ImageView, SVGAImageView and two text view types, and each view must
 * match its declared class exactly or the cast fails.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemChatroomSeatLayoutBinding implements ViewBinding {
  /**
   * Points to the same ConstraintLayout as clRoot; this field backs getRoot from the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Set from the root view in bind rather than by a lookup, so no missing-view error can come from
   * this field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivSeat;

  @NonNull
  public final SimpleDraweeView ivSeatLock;

  /**
   * ivSeatMic0 is a SimpleDraweeView while ivSeatMic1 is a plain ImageView, so code that handles
   * both must work with the two different types.
   */
  @NonNull
  public final SimpleDraweeView ivSeatMic0;

  @NonNull
  public final ImageView ivSeatMic1;

  @NonNull
  public final SimpleDraweeView svAni;

  /**
   * svgaDressUp and svgaRing are SVGAImageView instances from the com.opensource.svgaplayer
   * library; this class only hands them over, so loading and starting any animation is left to the
   * caller.
   */
  @NonNull
  public final SVGAImageView svgaDressUp;

  @NonNull
  public final SVGAImageView svgaRing;

  /**
   * tvStar is the app's CenterTextView; a layout that declares another class at this id fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final CenterTextView tvStar;

  @NonNull
  public final TextView tvUserName;

  private ItemChatroomSeatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clRoot,
      @NonNull SimpleDraweeView ivSeat, @NonNull SimpleDraweeView ivSeatLock,
      @NonNull SimpleDraweeView ivSeatMic0, @NonNull ImageView ivSeatMic1,
      @NonNull SimpleDraweeView svAni, @NonNull SVGAImageView svgaDressUp,
      @NonNull SVGAImageView svgaRing, @NonNull CenterTextView tvStar,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.ivSeat = ivSeat;
    this.ivSeatLock = ivSeatLock;
    this.ivSeatMic0 = ivSeatMic0;
    this.ivSeatMic1 = ivSeatMic1;
    this.svAni = svAni;
    this.svgaDressUp = svgaDressUp;
    this.svgaRing = svgaRing;
    this.tvStar = tvStar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSeatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // cl_head is the first lookup, so a layout without it reports cl_head even if other children
      // are also absent.
      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // The root view itself is the clRoot layout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivSeat;
      SimpleDraweeView ivSeat = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.ivSeatLock;
      SimpleDraweeView ivSeatLock = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatLock == null) {
        break missingId;
      }

      id = R.id.ivSeatMic0;
      SimpleDraweeView ivSeatMic0 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatMic0 == null) {
        break missingId;
      }

      id = R.id.ivSeatMic1;
      ImageView ivSeatMic1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatMic1 == null) {
        break missingId;
      }

      id = R.id.svAni;
      SimpleDraweeView svAni = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svAni == null) {
        break missingId;
      }

      id = R.id.svgaDressUp;
      SVGAImageView svgaDressUp = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaDressUp == null) {
        break missingId;
      }

      id = R.id.svgaRing;
      SVGAImageView svgaRing = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaRing == null) {
        break missingId;
      }

      id = R.id.tvStar;
      CenterTextView tvStar = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast a second time here, and the same object goes into both rootView and
      // clRoot.
      return new ItemChatroomSeatLayoutBinding((ConstraintLayout) rootView, clHead, clRoot, ivSeat,
          ivSeatLock, ivSeatMic0, ivSeatMic1, svAni, svgaDressUp, svgaRing, tvStar, tvUserName);
    }
    // id holds the id whose lookup returned null; getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
