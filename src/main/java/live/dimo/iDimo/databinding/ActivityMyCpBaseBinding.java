/*
 * Inflates or wraps the activity_my_cp_base layout and holds typed references to its child views,
 * so callers don't need their own findViewById calls. Both inflate overloads end in bind, which
 * looks up every required child under the root in a fixed order and builds the object only when
 * all are found. The first child that is missing stops the lookup, and its resource name goes into
 * a NullPointerException. Two of the fields are bindings of included layouts rather than views.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is final and set once in the private constructor. Instances come
 * only from bind, so each field is known to be non-null.
 */
public final class ActivityMyCpBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It must be a RelativeLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for an included layout rather than a raw view, built by ItemCpMyBinding.bind
   * on the child found under itemCpMy.
   */
  @NonNull
  public final ItemCpMyBinding itemCpMy;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgRank;

  @NonNull
  public final RelativeLayout rlMyCp;

  @NonNull
  public final SimpleDraweeView svBg;

  @NonNull
  public final RadioButton tvCpObj;

  @NonNull
  public final RadioButton tvCpRank;

  @NonNull
  public final View viewBgRule;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Private so that bind's existence checks can't be skipped. Its arguments follow the field
   * order, not the lookup order.
   */
  private ActivityMyCpBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemCpMyBinding itemCpMy, @NonNull CommonTitleBinding layoutTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgRank,
      @NonNull RelativeLayout rlMyCp, @NonNull SimpleDraweeView svBg,
      @NonNull RadioButton tvCpObj, @NonNull RadioButton tvCpRank, @NonNull View viewBgRule,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.itemCpMy = itemCpMy;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.rgRank = rgRank;
    this.rlMyCp = rlMyCp;
    this.svBg = svBg;
    this.tvCpObj = tvCpObj;
    this.tvCpRank = tvCpRank;
    this.viewBgRule = viewBgRule;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to take layout parameters from, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but the parent still supplies layout parameters.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_cp_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCpBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: when any null check fails, control falls out of the nesting, skips the return
    // and reaches the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.itemCpMy;
      View itemCpMy = ViewBindings.findChildViewById(rootView, R.id.itemCpMy);
      if (itemCpMy != null) {
        // Binding the included layout runs that binding's own checks, so a missing view inside it
        // fails here before any later sibling is looked up.
        ItemCpMyBinding binding_itemCpMy = ItemCpMyBinding.bind(itemCpMy);
        id = R.id.layoutTitle;
        View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
        if (layoutTitle != null) {
          CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);
          id = R.id.refreshLayout;
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
          if (refreshLayout != null) {
            id = R.id.rgRank;
            RadioGroup rgRank = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rgRank);
            if (rgRank != null) {
              id = R.id.rlMyCp;
              RelativeLayout rlMyCp = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMyCp);
              if (rlMyCp != null) {
                id = R.id.sv_bg;
                SimpleDraweeView svBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.sv_bg);
                if (svBg != null) {
                  id = R.id.tv_cp_obj;
                  RadioButton tvCpObj = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.tv_cp_obj);
                  if (tvCpObj != null) {
                    id = R.id.tv_cp_rank;
                    RadioButton tvCpRank = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.tv_cp_rank);
                    if (tvCpRank != null) {
                      id = R.id.view_bg_rule;
                      View viewBgRule = ViewBindings.findChildViewById(rootView, R.id.view_bg_rule);
                      if (viewBgRule != null) {
                        id = R.id.viewPager;
                        RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                        if (viewPager != null) {
                          // The root is cast, not looked up. A root that is not a RelativeLayout
                          // throws ClassCastException even when every child is present.
                          return new ActivityMyCpBaseBinding((RelativeLayout) rootView,
                              binding_itemCpMy, binding_layoutTitle, refreshLayout, rgRank, rlMyCp,
                              svBg, tvCpObj, tvCpRank, viewBgRule, viewPager);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to tv_cp_obj is found but tv_cp_rank is not, id holds
    // R.id.tv_cp_rank. The message then ends with a name of the form package:id/tv_cp_rank. Only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
