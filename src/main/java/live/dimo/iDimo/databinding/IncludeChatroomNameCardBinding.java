/*
 * Wraps an inflated chat-room name-card layout in typed view references. inflate creates the view
 * tree and passes its root to bind. bind finds each required child by resource id, casts it, and
 * builds the holder, or throws if a child is absent. The root ConstraintLayout is returned by
 * getRoot, and the nested IncludeLevelSmallBinding, the SimpleDraweeView and the text view are
 * public final fields set once in the private constructor.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import live.dimo.iDimo.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeChatroomNameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root for it instead of searching, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Built by handing the included child view to IncludeLevelSmallBinding.bind, which resolves that
   * child's own views.
   */
  @NonNull
  public final IncludeLevelSmallBinding includeLevelSmall;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final AppCompatTextView tvUserName;

  private IncludeChatroomNameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull IncludeLevelSmallBinding includeLevelSmall,
      @NonNull SimpleDraweeView svBg, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.includeLevelSmall = includeLevelSmall;
    this.svBg = svBg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatroomNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until something adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatroomNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root. With true it would return parent, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.include_chatroom_name_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatroomNameCardBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the child that was
    // not found. The checks run in declaration order, and the first absent child is the one
    // reported.
    missingId: {
      // If the root is not a ConstraintLayout, this throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.include_level_small;
      View includeLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeLevelSmall == null) {
        break missingId;
      }
      IncludeLevelSmallBinding binding_includeLevelSmall = IncludeLevelSmallBinding.bind(includeLevelSmall);

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new IncludeChatroomNameCardBinding((ConstraintLayout) rootView, clRoot,
          binding_includeLevelSmall, svBg, tvUserName);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
