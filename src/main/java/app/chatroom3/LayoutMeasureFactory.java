/*
 * Supplies GiftLayoutDimens with lazily computed views and measurements, chosen by kind. These are
 * the broadcast container found in the activity, the dp2px value of 120 as an Integer, the screen
 * width as a Float, the container's position in its window, and two screen anchor points held as
 * x, y int pairs.
 */
package app.chatroom3;

import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;

import density.DensityUtils;

public final class LayoutMeasureFactory implements Function0 {

    public final GiftLayoutDimens owner;
    public final int kind;

    public LayoutMeasureFactory(GiftLayoutDimens giftLayoutDimens, int kind) {
        this.kind = kind;
        this.owner = giftLayoutDimens;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.owner.activity.findViewById(R.id.qx_broad_container);
            case 1:
                return Integer.valueOf(DensityUtils.dp2px(this.owner.activity, 120.0f));
            case 2:
                return Float.valueOf(DensityUtils.getScreenWidth(this.owner.activity));
            case 3:
                int[] location = new int[2];
                ((RelativeLayout) this.owner.container.getValue()).getLocationInWindow(location);
                return location;
            case 4:
                int[] intArray = new int[2];
                // Horizontal centre of the bottom edge: a 1080 by 2340 screen gives (540, 2340).
                intArray[0] = (int) (DensityUtils.getScreenWidth(this.owner.activity) / 2.0f);
                intArray[1] = DensityUtils.getScreenHeight(this.owner.activity);
                return intArray;
            default:
                int[] intArray2 = new int[2];
                // Screen centre: the same 1080 by 2340 screen gives (540, 1170).
                intArray2[0] = (int) (DensityUtils.getScreenWidth(this.owner.activity) / 2.0f);
                intArray2[1] = (int) (DensityUtils.getScreenHeight(this.owner.activity) / 2.0f);
                return intArray2;
        }
    }
}
