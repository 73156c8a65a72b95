/*
 * Wraps the view tree of R.layout.fragment_dress_up_page, whose root is a SmartRefreshLayout, and
 * exposes two RecyclerViews with their title views, an empty-state binding and the refresh layout
 * as typed fields. The inflate overloads pass the inflated root to bind. bind resolves the ids in
 * order and throws naming the first one absent. Instances come only from bind, so every field is
 * non-null and set once.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDressUpPageBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * A nested binding for the included empty-state layout, not a View.
     */
    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final RecyclerView rcyView0;

    @NonNull
    public final RecyclerView rcyView1;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView tvTitle0;

    @NonNull
    public final AppCompatTextView tvTitle1;

    /**
     * bind passes the root as both rootView and refreshLayout, so the two fields refer to the same
     * SmartRefreshLayout.
     */
    private FragmentDressUpPageBinding(@NonNull SmartRefreshLayout rootView,
                                       @NonNull EmptyViewBinding emptyView,
                                       @NonNull RecyclerView rcyView0, @NonNull RecyclerView rcyView1,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull AppCompatTextView tvTitle0,
                                       @NonNull AppCompatTextView tvTitle1) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rcyView0 = rcyView0;
        this.rcyView1 = rcyView1;
        this.refreshLayout = refreshLayout;
        this.tvTitle0 = tvTitle0;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDressUpPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDressUpPageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters here; attaching is the separate addView below,
        // and the one-argument overload passes null and false.
        View root = inflater.inflate(R.layout.fragment_dress_up_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDressUpPageBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Bound only after empty_view is confirmed present; errors inside come from
            // EmptyViewBinding.bind, not from this method's missing-id path.
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

            id = R.id.rcy_view_0;
            RecyclerView rcyView0 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyView0 == null) {
                break missingId;
            }

            id = R.id.rcy_view_1;
            RecyclerView rcyView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyView1 == null) {
                break missingId;
            }

            // The root itself is the refresh layout, so this step has no lookup; it fails only
            // with ClassCastException if the root is another class.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.tv_title_0;
            AppCompatTextView tvTitle0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle0 == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            AppCompatTextView tvTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Built only once all five id lookups and the nested bind have succeeded.
            return new FragmentDressUpPageBinding((SmartRefreshLayout) rootView, binding_emptyView,
                    rcyView0, rcyView1, refreshLayout, tvTitle0, tvTitle1);
        }
        // id still holds the lookup that failed; if rcy_view_0 is found but rcy_view_1 is not,
        // rcy_view_1 is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
