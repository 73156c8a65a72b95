/*
 * Supplies a pixel size for a GameAdapter when invoked. Mode 0 converts 65 dp and any other mode
 * converts 76 dp, using the owner's context, so the result follows the display density at call
 * time.
 */
package app.home.adapter;

import kotlin.jvm.functions.Function0;
import density.DensityUtils;

public final class GameDimenSupplier implements Function0 {
    public final int mode;

    public final GameAdapter owner;

    public GameDimenSupplier(GameAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return DensityUtils.dpToPx(owner.getContext(), 65.0f);
            }
            default: {
                return DensityUtils.dpToPx(owner.getContext(), 76.0f);
            }
        }
    }
}
