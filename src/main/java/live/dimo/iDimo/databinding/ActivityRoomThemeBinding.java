/*
 * Binds the room-theme layout, activity_room_theme, to typed references. inflate builds the tree
 * and hands its root to bind, which resolves the required children by id, wraps the included title
 * bar in its own binding, and returns an immutable holder. A missing view makes bind throw a
 * NullPointerException naming that id.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

import live.dimo.iDimo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRoomThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final CommonTitleBinding layoutTitle;

    /**
     * Refers to the root itself: bind casts rootView instead of searching for it.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RtlViewPager viewPager;

    private ActivityRoomThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
            @NonNull CommonTitleBinding layoutTitle, @NonNull RelativeLayout rlRoot,
            @NonNull TabLayout tabLayout, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.layoutTitle = layoutTitle;
        this.rlRoot = rlRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root; when
        // requested, it is added to a parent that must be non-null.
        View root = inflater.inflate(R.layout.activity_room_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btConfirm;
            Button btConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            // This cast sits between lookups but leaves id untouched. If tabLayout is then
            // missing, id is R.id.tabLayout and the message names tabLayout, not layoutTitle.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no field is null.
            return new ActivityRoomThemeBinding((RelativeLayout) rootView, btConfirm, binding_layoutTitle,
                    rlRoot, tabLayout, viewPager);
        }
        // Converts the failed id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
