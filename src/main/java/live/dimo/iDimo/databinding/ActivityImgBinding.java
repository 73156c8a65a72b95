/*
 * Holds typed references for the activity_img layout: a confirm button, a background image view
 * and a nested CommonTitleBinding for the included title. bind finds each by ID, stops at the
 * first absent one with an exception naming it, and uses the root RelativeLayout itself as rlRoot.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  /**
   * Same object as the root returned by getRoot; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView svBg;

  private ActivityImgBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull CommonTitleBinding layoutTitle, @NonNull RelativeLayout rlRoot,
      @NonNull SimpleDraweeView svBg) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.layoutTitle = layoutTitle;
    this.rlRoot = rlRoot;
    this.svBg = svBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View and wrapped by CommonTitleBinding.bind, so layoutTitle exposes the
      // title's own views rather than this container.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      // Taken from the root rather than searched for, so this step can fail only at the cast,
      // never by breaking out as missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sv_bg;
      SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      return new ActivityImgBinding((RelativeLayout) rootView, btConfirm, binding_layoutTitle,
          rlRoot, svBg);
    }
    // Reached only through a break, when id names the first of bt_confirm, layout_title or sv_bg
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
