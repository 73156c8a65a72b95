/*
 * Holds direct references to the views of the share-user-list dialog layout: a confirm button, a
 * back icon, a tab strip and a pager. Either inflate overload builds the view tree and passes its
 * root to bind. bind searches for each required child in a fixed order and builds the object only
 * when every one is found. A missing child ends construction with an exception that names that
 * child's resource.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogShareUserListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btConfirm;

  public final ConstraintLayout clRoot;

  public final ImageView icBack;

  public final CustomSlidingTabLayout tabLayout;

  public final RtlViewPager viewPager;

  private DialogShareUserListBinding(ConstraintLayout rootView, Button btConfirm,
      ConstraintLayout clRoot, ImageView icBack,
      CustomSlidingTabLayout tabLayout, RtlViewPager viewPager) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clRoot = clRoot;
    this.icBack = icBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogShareUserListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params;
   * the view is added by hand afterwards, which means attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  public static DialogShareUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareUserListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the report: with bt_confirm present but ic_back absent, id still holds
    // ic_back at the break, the tab layout and pager are never searched, and the message names
    // ic_back.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      // clRoot is the root itself, not a searched child, so it cannot be missing and is the same
      // object getRoot returns; a root of any other type fails here with a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomSlidingTabLayout tabLayout =
          (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogShareUserListBinding((ConstraintLayout) rootView, btConfirm, clRoot, icBack,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
