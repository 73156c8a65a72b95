/*
 * Binds the activity_simple layout, whose LinearLayout root holds a confirm button, a message
 * field and an included title bar. bind resolves bt_confirm, et_message and layout_title in that
 * order, wraps the title in a CommonTitleBinding, and fails with the first missing ID. The inflate
 * overloads only produce the view tree and delegate to bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivitySimpleBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etMessage, @NonNull CommonTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etMessage = etMessage;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps root as the inflated layout, since
    // inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btConfirm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
      if (btConfirm == null) {
        id = R.id.bt_confirm;
        break missingId;
      }

      EditText etMessage = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.et_message);
      if (etMessage == null) {
        id = R.id.et_message;
        break missingId;
      }

      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      // Any exception from CommonTitleBinding.bind propagates out of this method before the
      // binding is built.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      // The cast needs the layout's root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ActivitySimpleBinding((LinearLayout) rootView, btConfirm, etMessage,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
