/*
 * Binds the view_switch layout to typed fields: a LinearLayout root holding a CardView, an
 * ImageView, a RelativeLayout and a TextView. inflate builds the view and hands it to bind. bind
 * looks up the four children in a fixed order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first absent ID.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView ivCheck;

  /**
   * rlRoot is a child found by ID and is not the binding's root; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMsg;

  private ViewSwitchBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBg,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout rlRoot, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.ivCheck = ivCheck;
    this.rlRoot = rlRoot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root, not the parent, goes to
    // bind. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardBg, ivCheck, rlRoot, tvMsg. The first null breaks out with id
    // still holding that view's ID. So a layout missing both ivCheck and tvMsg reports only
    // ivCheck.
    missingId: {
      id = 2131296470;
      CardView cardBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = 2131296800;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = 2131297457;
      RelativeLayout rlRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = 2131297859;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ViewSwitchBinding((LinearLayout) rootView, cardBg, ivCheck, rlRoot, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
