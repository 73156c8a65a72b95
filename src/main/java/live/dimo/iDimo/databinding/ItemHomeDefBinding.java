/*
 * Binds item_home_def, a RelativeLayout row with an action ImageView, a SimpleDraweeView icon and
 * a name text. Both inflate overloads create the tree and call bind. bind resolves iv_action,
 * sv_icon and tv_name in that order and either returns a holder with all three or throws a
 * NullPointerException naming the first missing one.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeDefBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final SimpleDraweeView svIcon;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHomeDefBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAction,
      @NonNull SimpleDraweeView svIcon, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.svIcon = svIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDefBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the RelativeLayout root itself, which bind then
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_home_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent view in this order is the one reported; with iv_action missing, sv_icon
      // and tv_name are not searched.
      id = R.id.iv_action;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      // SimpleDraweeView comes from the Fresco library; the cast requires the layout's sv_icon to
      // be that class.
      SimpleDraweeView svIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeDefBinding((RelativeLayout) rootView, ivAction, svIcon, tvName);
    }
    // id reflects the last lookup attempted, for example id/tv_name when the first two views exist
    // and tv_name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
