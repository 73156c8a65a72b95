/*
 * Supplies one measurement tied to a SideGiftController's activity as a Kotlin no-argument
 * function, chosen by type: 0 gives 120dp in pixels, 1 the screen width, 2 the gift layout's
 * top-left position in its window as {x, y}, and any other value the screen centre.
 */
package app.chatroom3;

import kotlin.jvm.functions.Function0;

import density.DensityUtils;

public final class FloatMetricsSupplier implements Function0 {
    public final SideGiftController host;
    public final int type;

    public FloatMetricsSupplier(SideGiftController sideGiftController, int type) {
        this.type = type;
        this.host = sideGiftController;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return DensityUtils.dp2px(this.host.activity, 120.0f);
            case 1:
                return DensityUtils.getScreenWidth(this.host.activity);
            case 2:
                int[] location = new int[2];
                this.host.getGiftLayout().getLocationInWindow(location);
                return location;
            default:
                int[] center = new int[2];
                SideGiftController sideGiftController = this.host;
                // Each axis is halved as a float and then truncated, e.g. a width of 1081 gives
                // 540.
                center[0] = (int) (DensityUtils.getScreenWidth(sideGiftController.activity) / 2.0f);
                center[1] = (int) (DensityUtils.getScreenHeight(sideGiftController.activity) / 2.0f);
                return center;
        }
    }
}
