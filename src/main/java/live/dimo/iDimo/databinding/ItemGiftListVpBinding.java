/*
 * Binds item_gift_list_vp, exposing a MagicIndicator and an RtlViewPager under a ConstraintLayout
 * root. inflate creates the views and delegates to bind. bind requires magic_indicator, then
 * view_pager, and throws NullPointerException naming the first absent one. Connecting the
 * indicator to the pager is not done here and falls to the caller.
 */
package live.dimo.iDimo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import live.dimo.iDimo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemGiftListVpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RtlViewPager viewPager;

    private ItemGiftListVpBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator,
            @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftListVpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftListVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params during inflation. Attaching is left to addView, which
        // fails on a null parent.
        View root = inflater.inflate(R.layout.item_gift_list_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftListVpBinding bind(@NonNull View rootView) {
        int id;
        // The indicator is looked up before the pager, so when both are missing the error names
        // magic_indicator.
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView,
                    R.id.magic_indicator);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.view_pager;
            RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast after both lookups; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new ItemGiftListVpBinding((ConstraintLayout) rootView, magicIndicator, viewPager);
        }
        // Gives the full resource name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
