/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding final
 * typed references to a back icon, an included two-button block, a sliding tab layout and a view
 * pager. Both inflate overloads end in bind, and bind also accepts a root inflated elsewhere. bind
 * resolves the children one at a time in a fixed order and either returns the finished holder or
 * throws a NullPointerException naming the first child it could not find.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.widget.CustomSlidingTabLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomMusicBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final IncludeBtnTwoBinding includeBtnTwo;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final RtlViewPager viewPager;

    private DialogRoomMusicBaseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icBack,
            @NonNull IncludeBtnTwoBinding includeBtnTwo,
            @NonNull CustomSlidingTabLayout tabLayout,
            @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.includeBtnTwo = includeBtnTwo;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMusicBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMusicBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, which is what bind needs; parent, when given, still supplies layout parameters.
        // If attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(2131493007, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMusicBaseBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id in id before searching, and any null result falls out of this
        // labelled block; for example, if icBack and includeBtnTwo are found but tabLayout is
        // null, id still holds the tab layout's value when the error is built below.
        missingId: {
            id = 2131296720;
            ImageView icBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296720);
            if (icBack != null) {
                id = 2131296745;
                View includeBtnTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296745);
                if (includeBtnTwo != null) {
                    IncludeBtnTwoBinding binding_includeBtnTwo = IncludeBtnTwoBinding.bind(includeBtnTwo);
                    id = 2131297662;
                    CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297662);
                    if (tabLayout != null) {
                        id = 2131298000;
                        RtlViewPager viewPager = (RtlViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298000);
                        if (viewPager != null) {
                            return new DialogRoomMusicBaseBinding((ConstraintLayout) rootView, icBack,
                                    binding_includeBtnTwo, tabLayout, viewPager);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
