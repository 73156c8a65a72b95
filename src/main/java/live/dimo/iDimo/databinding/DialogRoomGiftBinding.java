/*
 * Gives typed access to the children of the dialog_room_gift layout, whose ConstraintLayout root
 * is also exposed as clRoot. inflate inflates the layout and delegates to bind, which resolves
 * twelve children by id in a fixed order and throws naming the first one that is absent. rootView
 * and clRoot therefore always refer to the same view, and every public field of a built instance
 * is non-null.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;
import live.dimo.iDimo.widget.ArcView;
import live.dimo.iDimo.widget.CustomSlidingTabLayout;
import live.dimo.iDimo.widget.center.CenterTextView;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and are fixed in the private constructor; a new binding is needed whenever
 * the layout is inflated again.
 */
public final class DialogRoomGiftBinding implements ViewBinding {
    /**
     * Typed as the app's ArcView, so the layout must declare that class for arc_view or the cast
     * in bind fails.
     */
    public final ArcView arcView;
    public final Button btConfirm;
    /**
     * Not a child lookup: bind fills it with the root itself, so it is identical to what getRoot
     * returns.
     */
    public final ConstraintLayout clRoot;
    public final ProgressBar progressLevel;
    public final RecyclerView rcySeats;
    private final ConstraintLayout rootView;
    public final CustomSlidingTabLayout tabLayout;
    public final TextView tvAllMic;
    public final AppCompatTextView tvComboValue;
    /**
     * Typed as the app's CenterTextView; the cast in bind requires the layout to use that class
     * for tv_diamond_value.
     */
    public final CenterTextView tvDiamondValue;
    public final AppCompatTextView tvGiftNotice;
    public final AppCompatTextView tvLevel;
    public final AppCompatTextView tvLevelNext;
    public final AppCompatTextView tvLevelValue;
    public final RtlViewPager viewPager;

    /**
     * Private, so instances come only from bind, and every argument has been null-checked before
     * the constructor runs.
     */
    private DialogRoomGiftBinding(ConstraintLayout rootView, ArcView arcView, Button btConfirm, ConstraintLayout clRoot, ProgressBar progressLevel, RecyclerView rcySeats, CustomSlidingTabLayout tabLayout, TextView tvAllMic, AppCompatTextView tvComboValue, CenterTextView tvDiamondValue, AppCompatTextView tvGiftNotice, AppCompatTextView tvLevel, AppCompatTextView tvLevelNext, AppCompatTextView tvLevelValue, RtlViewPager viewPager) {
        this.rootView = rootView;
        this.arcView = arcView;
        this.btConfirm = btConfirm;
        this.clRoot = clRoot;
        this.progressLevel = progressLevel;
        this.rcySeats = rcySeats;
        this.tabLayout = tabLayout;
        this.tvAllMic = tvAllMic;
        this.tvComboValue = tvComboValue;
        this.tvDiamondValue = tvDiamondValue;
        this.tvGiftNotice = tvGiftNotice;
        this.tvLevel = tvLevel;
        this.tvLevelNext = tvLevelNext;
        this.tvLevelValue = tvLevelValue;
        this.viewPager = viewPager;
    }

    /**
     * Lookups are nested so the first null jumps to the throw at the end; i holds the id of the
     * lookup in progress, so the message always names the first absent child in this order.
     */
    public static DialogRoomGiftBinding bind(View view) {
        int i = R.id.arc_view;
        ArcView arcView = (ArcView) ViewBindings.findChildViewById(view, R.id.arc_view);
        if (arcView != null) {
            i = R.id.bt_confirm;
            Button btConfirm = (Button) ViewBindings.findChildViewById(view, R.id.bt_confirm);
            if (btConfirm != null) {
                // The root cast sits between the bt_confirm and progress_level lookups, so a root
                // that is not a ConstraintLayout passes the first two checks and then fails here
                // with ClassCastException, before the remaining children are looked up.
                ConstraintLayout clRoot = (ConstraintLayout) view;
                i = R.id.progress_level;
                ProgressBar progressLevel = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_level);
                if (progressLevel != null) {
                    i = R.id.rcySeats;
                    RecyclerView rcySeats = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcySeats);
                    if (rcySeats != null) {
                        // tab_layout must resolve to the app's CustomSlidingTabLayout; a plain tab
                        // widget with this id would fail the cast.
                        i = R.id.tab_layout;
                        CustomSlidingTabLayout tabLayout = (CustomSlidingTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                        if (tabLayout != null) {
                            i = R.id.tvAllMic;
                            TextView tvAllMic = (TextView) ViewBindings.findChildViewById(view, R.id.tvAllMic);
                            if (tvAllMic != null) {
                                i = R.id.tv_combo_value;
                                AppCompatTextView tvComboValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_combo_value);
                                if (tvComboValue != null) {
                                    i = R.id.tv_diamond_value;
                                    CenterTextView tvDiamondValue = (CenterTextView) ViewBindings.findChildViewById(view, R.id.tv_diamond_value);
                                    if (tvDiamondValue != null) {
                                        i = R.id.tv_gift_notice;
                                        AppCompatTextView tvGiftNotice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_notice);
                                        if (tvGiftNotice != null) {
                                            i = R.id.tv_level;
                                            AppCompatTextView tvLevel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level);
                                            if (tvLevel != null) {
                                                i = R.id.tv_level_next;
                                                AppCompatTextView tvLevelNext = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_next);
                                                if (tvLevelNext != null) {
                                                    i = R.id.tv_level_value;
                                                    AppCompatTextView tvLevelValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_value);
                                                    if (tvLevelValue != null) {
                                                        // Looked up by a literal resource id instead of an R
                                                        // field; it is the same literal used for viewPager
                                                        // in the rocket-info binding, and getResourceName
                                                        // must resolve it for the failure message.
                                                        i = 2131298000;
                                                        RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(view, 2131298000);
                                                        if (viewPager != null) {
                                                            // clRoot is passed twice, once as the root and once
                                                            // as the clRoot field, which is why the two are
                                                            // always the same object.
                                                            return new DialogRoomGiftBinding(clRoot, arcView, btConfirm, clRoot, progressLevel, rcySeats, tabLayout, tvAllMic, tvComboValue, tvDiamondValue, tvGiftNotice, tvLevel, tvLevelNext, tvLevelValue, viewPager);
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
        // Reached only after a null lookup. For example, if every view up to tv_level is found but
        // tv_level_next is absent, i equals R.id.tv_level_next and the message ends with that
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root captured in bind, the same object as clRoot.
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
     */
    public static DialogRoomGiftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogRoomGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the parent only
        // shapes the root's layout params during inflation. With attachToParent true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_room_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so if a child is absent the exception is thrown with the
        // inflated view already inside viewGroup.
        return bind(inflate);
    }
}
