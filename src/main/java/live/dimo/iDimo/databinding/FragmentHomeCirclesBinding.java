/*
 * Wraps the view tree of R.layout.fragment_home_circles and exposes its title row, top background
 * image, sliding tab layout and view pager as typed fields. Both inflate overloads pass the
 * inflated root to bind. bind resolves the four ids in order and throws naming the first id it
 * cannot find. The constructor is private and reached only after all lookups succeed, so every
 * field is non-null and final.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeCirclesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final SimpleDraweeView svTopBg;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Only bind calls this. The root is held privately for getRoot and is not exposed as a
     * separate field.
     */
    private FragmentHomeCirclesBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout layoutTitle,
                                       @NonNull SimpleDraweeView svTopBg,
                                       @NonNull CustomSlidingTabLayout tabLayout,
                                       @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.svTopBg = svTopBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeCirclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeCirclesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the parent only supplies layout parameters.
        // addView attaches the view when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_circles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeCirclesBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.sv_top_bg;
            SimpleDraweeView svTopBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (svTopBg == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // Cast to the app's CustomSlidingTabLayout; a plain tab view under this id throws
            // ClassCastException, not the missing-id exception.
            CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached after all four lookups; the root is cast to RelativeLayout only here.
            return new FragmentHomeCirclesBinding((RelativeLayout) rootView, layoutTitle, svTopBg,
                    tabLayout, viewPager);
        }
        // Only a break reaches here. If layout_title and sv_top_bg exist but tab_layout does not,
        // tab_layout is named and viewPager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
