/*
 * Binds a title bar laid out in a RelativeLayout, with a bold title text, a back icon, a
 * right-hand image and a right-hand bold text. bind checks the four children in that order and
 * throws for the first one missing, naming its resource. CommonSmartRecyclerBinding calls this
 * bind on its included title view, so a failure here also stops that outer bind.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.BoldTextView;

import androidx.viewbinding.ViewBinding;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView commonTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final BoldTextView tvRightText;

  private CommonTitleBinding(@NonNull RelativeLayout rootView, @NonNull BoldTextView commonTitle,
      @NonNull ImageView icBack, @NonNull ImageView ivRightImg,
      @NonNull BoldTextView tvRightText) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.icBack = icBack;
    this.ivRightImg = ivRightImg;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards still lets a non-null parent
    // decide the root's layout parameters. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup stores its id before searching, so after a break id names the view that was not
    // found. For example, a missing iv_rightImg leaves id at R.id.iv_rightImg.
    missingId: {
      id = R.id.common_title;
      BoldTextView commonTitle = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_rightImg;
      ImageView ivRightImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      BoldTextView tvRightText = (BoldTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, and a root of another type throws
      // ClassCastException.
      return new CommonTitleBinding((RelativeLayout) rootView, commonTitle, icBack, ivRightImg,
          tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
