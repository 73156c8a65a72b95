/*
 * Binds a contact row layout whose root is a FloatViewBall, exposing a LinearLayout, two
 * SimpleDraweeViews and an AppCompatTextView. inflate creates the tree and hands the root to bind.
 * bind searches for the four children in the order their fields are declared, then builds the
 * holder, or throws NullPointerException naming the first id it could not find.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.FloatViewBall;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFloatViewBallLineBinding implements ViewBinding {
  @NonNull
  private final FloatViewBall rootView;

  /**
   * Unlike the root, this is a separate child found by id, so it can be the view reported missing.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final SimpleDraweeView svContact;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvContact;

  private IncludeFloatViewBallLineBinding(@NonNull FloatViewBall rootView,
      @NonNull LinearLayout llContact, @NonNull SimpleDraweeView svContact,
      @NonNull SimpleDraweeView svIcon, @NonNull AppCompatTextView tvContact) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.svContact = svContact;
    this.svIcon = svIcon;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public FloatViewBall getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatViewBallLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatViewBallLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated FloatViewBall is returned. Passing true would return
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.include_float_view_ball_line, parent, false);
    // parent must be non-null if this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatViewBallLineBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // id is reassigned before each search, so after a break it identifies the failed lookup. For
    // example, a missing sv_icon leaves id as R.id.sv_icon, and tv_contact is never searched.
    missingId: {
      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.sv_contact;
      SimpleDraweeView svContact = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svContact == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The root is cast last, so a non-FloatViewBall root throws ClassCastException only when all
      // four children exist.
      return new IncludeFloatViewBallLineBinding((FloatViewBall) rootView, llContact, svContact,
          svIcon, tvContact);
    }
    // getResourceName maps the stored id to its name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
