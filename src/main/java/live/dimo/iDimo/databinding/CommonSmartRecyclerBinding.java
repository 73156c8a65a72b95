/*
 * Binds a RelativeLayout screen holding an included empty view, an included title bar, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child in a fixed order and builds the binding only
 * when all of them are found. The two included layouts are wrapped in their own bindings, so their
 * children are reached through emptyView and layoutTitle. A missing child, or a view of another
 * type, makes bind throw instead of returning a partial binding.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBinding;

public final class CommonSmartRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the same object as the root view, exposed as its own field.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private CommonSmartRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull CommonTitleBinding layoutTitle,
      @NonNull RecyclerView rcyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutTitle = layoutTitle;
    this.rcyView = rcyView;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate does not add the view, while parent still supplies
    // the layout parameters. The root is added by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_smart_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSmartRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The code after the block
    // therefore names the first view, in this order, that is missing.
    missingId: {
      id = R.id.empty_view;
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding and stored as emptyView rather
      // than as a raw view.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.layout_title;
      View layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title layout goes through CommonTitleBinding.bind, so its four children must
      // also be present or that call throws.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.rcy_view;
      RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rlRoot is the root itself, not a looked-up child, so rlRoot and getRoot() return the same
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new CommonSmartRecyclerBinding((RelativeLayout) rootView, binding_emptyView,
          binding_layoutTitle, rcyView, refreshLayout, rlRoot);
    }
    // This is reached only via break. getResourceName turns the last id tried into its full
    // resource name, so a missing rcy_view is reported by R.id.rcy_view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
