/*
 * Binds the activity_my_relation_list layout, whose root is a ConstraintLayout, to typed fields
 * for its button, back icon, tab layout and pager. The inflate overloads inflate the layout
 * unattached, attach it when asked and delegate to bind. bind looks up the four required ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyRelationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  /**
   * Not looked up: bind stores the root itself here, so clRoot and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityMyRelationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull ConstraintLayout clRoot, @NonNull ImageView icBack,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clRoot = clRoot;
    this.icBack = icBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRelationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRelationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided below. Passing attachToParent as true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_relation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for both root fields. Lookups stop at
   * the first failure: if tab_layout and viewPager were both absent, the exception would name
   * tab_layout.
   */
  @NonNull
  public static ActivityMyRelationListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyRelationListBinding((ConstraintLayout) rootView, btConfirm, clRoot, icBack,
          tabLayout, viewPager);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
