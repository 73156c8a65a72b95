/*
 * Gives typed, non-null references to the views of the activity_publish_news layout. inflate
 * builds the tree and passes it to bind, which looks up each required child by id. bind also wraps
 * the included title layout in its own CommonTitleBinding and hands everything to the private
 * constructor. A missing child ends bind with a NullPointerException naming the first absent id in
 * lookup order, so a returned binding has all fields set.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPublishNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rcyImgSel;

  /**
   * The same object as rootView: bind takes it from the root itself instead of searching by id, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView scLayout;

  @NonNull
  public final TextView tvTextCount;

  private ActivityPublishNewsBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etMessage, @NonNull CommonTitleBinding layoutTitle,
      @NonNull RecyclerView rcyImgSel, @NonNull RelativeLayout rlRoot,
      @NonNull NestedScrollView scLayout, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etMessage = etMessage;
    this.layoutTitle = layoutTitle;
    this.rcyImgSel = rcyImgSel;
    this.rlRoot = rlRoot;
    this.scLayout = scLayout;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; the addView below
    // attaches it, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this block leaves the id of the absent
    // view for the message below.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the title layout and can throw before
      // the remaining lookups here.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.rcy_img_sel;
      RecyclerView rcyImgSel = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcyImgSel == null) {
        break missingId;
      }

      // No lookup and no null check here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sc_layout;
      NestedScrollView scLayout = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new ActivityPublishNewsBinding((RelativeLayout) rootView, btConfirm, etMessage,
          binding_layoutTitle, rcyImgSel, rlRoot, scLayout, tvTextCount);
    }
    // Turns the id left by the break into its resource name; for example, a missing tv_text_count
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
