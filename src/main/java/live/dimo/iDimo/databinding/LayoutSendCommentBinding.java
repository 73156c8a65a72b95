/*
 * Exposes the send button and the text field of layout_send_comment as typed fields. bind builds
 * the instance, either on a tree that inflate just created or on one the caller supplies.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etContent;

  private LayoutSendCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSend,
      @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still picks up parent-derived layout
    // params. Attaching happens next only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first lookup that returns null, leaving id set to that
    // view's ID for the error below. bt_send is checked before et_content.
    missingId: {
      id = R.id.bt_send;
      Button btSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new LayoutSendCommentBinding((ConstraintLayout) rootView, btSend, etContent);
    }
    // Reports a missing view by its resource name through NullPointerException. A layout edit that
    // drops or renames either ID therefore fails here, at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
