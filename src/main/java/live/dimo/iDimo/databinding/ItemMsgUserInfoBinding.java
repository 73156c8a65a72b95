/*
 * Binds the item_msg_user_info layout, a ConstraintLayout root with seven required children: a
 * Barrier, a SimpleDraweeView, three AppCompatTextViews, a BoldTextView and a plain View. Callers
 * get an instance from an inflate overload or from bind on an existing root. Either way, bind
 * resolves each id once, in field order, and throws before construction if any child is absent.
 * Because all references are final and non-null, code using the binding can set text and images on
 * these views without null checks.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMsgUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a drawn view, yet required like the others; bind fails if the
   * layout drops it.
   */
  @NonNull
  public final Barrier barrierMsgCount;

  @NonNull
  public final SimpleDraweeView svHead;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvMsgCount;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Declared as View, so only its id matters and bind performs no cast.
   */
  @NonNull
  public final View viewLive;

  private ItemMsgUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMsgCount, @NonNull SimpleDraweeView svHead,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvMsgCount,
      @NonNull AppCompatTextView tvMsgTime, @NonNull BoldTextView tvName, @NonNull View viewLive) {
    this.rootView = rootView;
    this.barrierMsgCount = barrierMsgCount;
    this.svHead = svHead;
    this.tvInfo = tvInfo;
    this.tvMsgCount = tvMsgCount;
    this.tvMsgTime = tvMsgTime;
    this.tvName = tvName;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.item_msg_user_info selects the layout; its root must be a ConstraintLayout because
    // bind casts it.
    View root = inflater.inflate(R.layout.item_msg_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.barrier_msg_count;
      Barrier barrierMsgCount = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_msg_count);
      if (barrierMsgCount == null) {
        break missingId;
      }

      id = R.id.sv_head;
      SimpleDraweeView svHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_head);
      if (svHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      AppCompatTextView tvMsgCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg_count);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      AppCompatTextView tvMsgTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg_time);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Unlike its AppCompatTextView siblings, tv_name must be a BoldTextView, so changing its
      // class in the layout breaks this cast.
      BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = ViewBindings.findChildViewById(rootView, R.id.view_live);
      if (viewLive == null) {
        break missingId;
      }

      // All seven views were found; the arguments follow the constructor's parameter order, which
      // matches the field order.
      return new ItemMsgUserInfoBinding((ConstraintLayout) rootView, barrierMsgCount, svHead,
          tvInfo, tvMsgCount, tvMsgTime, tvName, viewLive);
    }
    // For example, if only view_live is missing, the first six lookups pass, id ends as
    // R.id.view_live and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
