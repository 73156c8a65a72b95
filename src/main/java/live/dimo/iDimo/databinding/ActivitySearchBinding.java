/*
 * Binds the search layout, activity_search, to typed references. inflate creates the tree and
 * passes its root to bind, which finds each required child by id in a fixed order and builds a
 * holder whose public final fields give callers direct access to the views. There is no included
 * layout and no field for the root beyond getRoot. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The layout root; bind casts it to RelativeLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * Typed as the project's CustomSlidingTabLayout; a view of another class under this id fails
     * the cast in bind.
     */
    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
            @NonNull ImageView ivClear, @NonNull LinearLayout layoutResult,
            @NonNull LinearLayout llSearch, @NonNull CustomSlidingTabLayout tabLayout,
            @NonNull TextView tvCancel, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.ivClear = ivClear;
        this.layoutResult = layoutResult;
        this.llSearch = llSearch;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, which keeps the value passed to bind the layout root
        // and not the parent; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editSearch;
            EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.layoutResult;
            LinearLayout layoutResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All seven child views were found by this point, so the holder receives no null
            // reference.
            return new ActivitySearchBinding((RelativeLayout) rootView, editSearch, ivClear, layoutResult,
                    llSearch, tabLayout, tvCancel, viewPager);
        }
        // Only a break reaches this line; the failed id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
