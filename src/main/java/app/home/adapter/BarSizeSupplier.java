/*
 * Supplies a pixel size for a BarHost when invoked. Mode 0 converts 110 dp and any other mode
 * converts 86 dp, using the owner's context, so the result follows the display density at call
 * time.
 */
package app.home.adapter;

import kotlin.jvm.functions.Function0;
import density.DensityUtils;

public final class BarSizeSupplier implements Function0 {
    public final int mode;

    public final BarHost owner;

    public BarSizeSupplier(BarHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return DensityUtils.dpToPx(owner.getContext(), 110.0f);
            }
            default: {
                return DensityUtils.dpToPx(owner.getContext(), 86.0f);
            }
        }
    }
}
