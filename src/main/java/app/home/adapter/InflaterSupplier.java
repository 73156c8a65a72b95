/*
 * Supplies a value for a RoomRecommendAdapter, chosen by mode. Modes 0 and 1 return 20 dp and 3.5
 * dp converted to pixels, and any other mode returns a LayoutInflater for the owner's context.
 * Callers must cast the result according to the mode they built.
 */
package app.home.adapter;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import density.DensityUtils;

public final class InflaterSupplier implements Function0 {
    public final int mode;

    public final RoomRecommendAdapter owner;

    public InflaterSupplier(RoomRecommendAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return DensityUtils.dpToPx(owner.context, 20.0f);
            }
            case 1: {
                return DensityUtils.dpToPx(owner.context, 3.5f);
            }
            default: {
                return LayoutInflater.from(owner.context);
            }
        }
    }
}
