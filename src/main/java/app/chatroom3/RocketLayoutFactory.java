/*
 * Lazily supplies FloatOverlayController with values chosen by kind. Kind 0 gives the broadcast
 * container view from its activity, kind 1 the screen width as a Float and kind 2 the screen
 * height as an Integer. Any other kind gives the dp2px value of 20.
 */
package app.chatroom3;

import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;

import density.DensityUtils;

public final class RocketLayoutFactory implements Function0 {

    public final FloatOverlayController owner;
    public final int kind;

    public RocketLayoutFactory(FloatOverlayController floatOverlayController, int kind) {
        this.kind = kind;
        this.owner = floatOverlayController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // findViewById gives null when the activity's layout has no such view.
                return (RelativeLayout) this.owner.activity.findViewById(R.id.qx_broad_container);
            case 1:
                return Float.valueOf(DensityUtils.getScreenWidth(this.owner.activity));
            case 2:
                return Integer.valueOf(DensityUtils.getScreenHeight(this.owner.activity));
            default:
                return Integer.valueOf(DensityUtils.dp2px(this.owner.activity, 20.0f));
        }
    }
}
