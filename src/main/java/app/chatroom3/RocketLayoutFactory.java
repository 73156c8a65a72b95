package app.chatroom3;

import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;

import density.DensityUtils;

/**
 * kind 0 gives the qx_broad_container layout, 1 the screen width as Float, 2 the screen height,
 * others 20dp in pixels.
 */
public final class RocketLayoutFactory implements Function0 {

    public final FloatOverlayController sender;
    public final int kind;

    public RocketLayoutFactory(FloatOverlayController floatOverlayController, int i) {
        this.kind = i;
        this.sender = floatOverlayController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.sender.activity.findViewById(R.id.qx_broad_container);
            case 1:
                return Float.valueOf(DensityUtils.getScreenWidth(this.sender.activity));
            case 2:
                return Integer.valueOf(DensityUtils.getScreenHeight(this.sender.activity));
            default:
                return Integer.valueOf(DensityUtils.dp2px(this.sender.activity, 20.0f));
        }
    }
}
