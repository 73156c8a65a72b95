/*
 * Lazily supplies a value for a TopRankAdapter as a Kotlin Function0, using the adapter's context:
 * kind 0 yields 1 dp converted to pixels, and any other kind yields the bg_widget_bottom drawable.
 */
package app.ui.theme;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;

import density.DensityUtils;

import live.dimo.iDimo.R;

public final class IconSupplier implements Function0 {
    public final int kind;

    public final TopRankAdapter owner;

    public IconSupplier(TopRankAdapter topRankAdapter, int kind) {
        this.kind = kind;
        this.owner = topRankAdapter;
    }

    @Override
    public final Object invoke() {
        BaseQuickAdapter adapter = owner;
        switch (kind) {
            case 0:
                return DensityUtils.dpToPx(adapter.getContext(), 1.0f);
            default:
                // Every kind except 0 lands here, so kinds 1 and 7 both load the same drawable,
                // with no theme passed.
                Resources resources = adapter.getContext().getResources();
                return ResourcesCompat.getDrawable(resources, R.drawable.bg_widget_bottom, null);
        }
    }
}
