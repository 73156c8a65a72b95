/*
 * Wraps one inflated layout, whose root must be a ConstraintLayout, in an object holding final
 * typed references to seventeen children. Two of them, the level block and the follow block, are
 * held as their own nested binding objects, and two are held as plain Views. Both inflate
 * overloads end in bind, which resolves the children strictly in declaration order. If all are
 * found it returns a holder with no null field. Otherwise it throws a NullPointerException naming
 * the first absent child, and the later ones are never searched.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

import org.litepal.R;

public final class DialogRoomUserCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottom;

    @NonNull
    public final IncludeLevelBigBinding includeLevelBig;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivCpRing;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final IncludeFollowGreetBinding layoutFollowGreet;

    @NonNull
    public final LinearLayout llMedals;

    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final SimpleDraweeView svArea;

    @NonNull
    public final SimpleDraweeView svDressUp;

    @NonNull
    public final SimpleDraweeView svHead;

    @NonNull
    public final SimpleDraweeView svLevelTop;

    @NonNull
    public final SimpleDraweeView svLevelVip;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvFollowRoomAlert;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewBg;

    /**
     * The constructor is private and its only caller is bind, which calls it after all seventeen
     * lookups returned non-null, so every field of an instance is set.
     */
    private DialogRoomUserCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottom,
            @NonNull IncludeLevelBigBinding includeLevelBig,
            @NonNull ImageView ivAt,
            @NonNull ImageView ivCpRing,
            @NonNull ImageView ivReport,
            @NonNull IncludeFollowGreetBinding layoutFollowGreet,
            @NonNull LinearLayout llMedals,
            @NonNull RecyclerView rcyView,
            @NonNull SimpleDraweeView svArea,
            @NonNull SimpleDraweeView svDressUp,
            @NonNull SimpleDraweeView svHead,
            @NonNull SimpleDraweeView svLevelTop,
            @NonNull SimpleDraweeView svLevelVip,
            @NonNull TextView tvAge,
            @NonNull TextView tvFollowRoomAlert,
            @NonNull TextView tvUserName,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.includeLevelBig = includeLevelBig;
        this.ivAt = ivAt;
        this.ivCpRing = ivCpRing;
        this.ivReport = ivReport;
        this.layoutFollowGreet = layoutFollowGreet;
        this.llMedals = llMedals;
        this.rcyView = rcyView;
        this.svArea = svArea;
        this.svDressUp = svDressUp;
        this.svHead = svHead;
        this.svLevelTop = svLevelTop;
        this.svLevelVip = svLevelVip;
        this.tvAge = tvAge;
        this.tvFollowRoomAlert = tvFollowRoomAlert;
        this.tvUserName = tvUserName;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is neither placed in a container nor
        // given layout parameters by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root that bind expects rather
        // than parent; when attachToParent is true, parent must be non-null because addView is
        // then called on it.
        View root = inflater.inflate(2131493012, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomUserCardBinding bind(@NonNull View rootView) {
        int id;
        // The seventeen lookups are nested so that only the innermost branch returns. A null at
        // any depth skips every later lookup, leaves the block via the break, and the code after
        // it reports the id recorded last.
        missingId: {
            // Every step writes id before searching; the first uses the bottom constant of the
            // imported R class, the rest use literals, and all are recorded the same way.
            id = R.id.bottom;
            View bottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom != null) {
                id = 2131296752;
                View includeLevelBig = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296752);
                if (includeLevelBig != null) {
                    // Built right after its view is found, so an exception from
                    // IncludeLevelBigBinding.bind propagates before ivAt and the later children
                    // are checked.
                    IncludeLevelBigBinding binding_includeLevelBig = IncludeLevelBigBinding.bind(includeLevelBig);
                    id = 2131296795;
                    ImageView ivAt = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296795);
                    if (ivAt != null) {
                        id = 2131296809;
                        ImageView ivCpRing = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296809);
                        if (ivCpRing != null) {
                            id = 2131296864;
                            ImageView ivReport = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296864);
                            if (ivReport != null) {
                                id = 2131296926;
                                View layoutFollowGreet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296926);
                                if (layoutFollowGreet != null) {
                                    // Built immediately as well; if it throws, llMedals and
                                    // everything after it are never looked up.
                                    IncludeFollowGreetBinding binding_layoutFollowGreet = IncludeFollowGreetBinding.bind(layoutFollowGreet);
                                    id = 2131296984;
                                    LinearLayout llMedals = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296984);
                                    if (llMedals != null) {
                                        id = 2131297392;
                                        RecyclerView rcyView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297392);
                                        if (rcyView != null) {
                                            id = 2131297581;
                                            // The four SimpleDraweeView lookups that follow are
                                            // cast after retrieval, so a view found under one of
                                            // these ids but of another type fails with a
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            SimpleDraweeView svArea = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297581);
                                            if (svArea != null) {
                                                id = 2131297592;
                                                SimpleDraweeView svDressUp = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297592);
                                                if (svDressUp != null) {
                                                    id = 2131297603;
                                                    SimpleDraweeView svHead = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297603);
                                                    if (svHead != null) {
                                                        id = 2131297612;
                                                        SimpleDraweeView svLevelTop = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297612);
                                                        if (svLevelTop != null) {
                                                            id = 2131297613;
                                                            SimpleDraweeView svLevelVip = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297613);
                                                            if (svLevelVip != null) {
                                                                id = 2131297738;
                                                                TextView tvAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297738);
                                                                if (tvAge != null) {
                                                                    id = 2131297808;
                                                                    TextView tvFollowRoomAlert = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297808);
                                                                    if (tvFollowRoomAlert != null) {
                                                                        id = 2131297962;
                                                                        TextView tvUserName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297962);
                                                                        if (tvUserName != null) {
                                                                            id = 2131298005;
                                                                            // No cast is applied here, so only the presence of a
                                                                            // view with this id is checked.
                                                                            View viewBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298005);
                                                                            if (viewBg != null) {
                                                                                // The cast of rootView to ConstraintLayout happens
                                                                                // only after all children are found, so a root of
                                                                                // another type fails here with a ClassCastException,
                                                                                // not earlier.
                                                                                return new DialogRoomUserCardBinding((ConstraintLayout) rootView, bottom,
                                                                                        binding_includeLevelBig, ivAt, ivCpRing, ivReport,
                                                                                        binding_layoutFollowGreet, llMedals, rcyView, svArea, svDressUp,
                                                                                        svHead, svLevelTop, svLevelVip, tvAge, tvFollowRoomAlert,
                                                                                        tvUserName, viewBg);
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
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the id left by the failed step into its resource name; for
        // example, if everything up to svHead is found but svLevelTop is null, the svLevelTop id's
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
