/*
 * Supplies one size for a TopRankAdapter, chosen by mode: 96 dp for 0, 68 dp for 1, the top item
 * size minus the normal item size for 3, and 18 dp for any other value. Mode 2 gives 8 dp when the
 * rank type is 1 and 16 dp otherwise, including when the rank type is null.
 */
package app.home.adapter;

import kotlin.jvm.functions.Function0;
import density.DensityUtils;

public final class ViewDimenSupplier implements Function0 {
    public final int mode;

    public final TopRankAdapter owner;

    public ViewDimenSupplier(TopRankAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return DensityUtils.dpToPx(owner.getContext(), 96.0f);
            }
            case 1: {
                return DensityUtils.dpToPx(owner.getContext(), 68.0f);
            }
            case 2: {
                Integer i = owner.getRankType();
                return DensityUtils.dpToPx(owner.getContext(), i != null && i == 1 ? 8.0f : 16.0f);
            }
            case 3: {
                return owner.getTopItemSize() - owner.getNormalItemSize();
            }
            default: {
                return DensityUtils.dpToPx(owner.getContext(), 18.0f);
            }
        }
    }
}
