/*
 * Touch listener that, in modes 0 and 1, hands each touch event to the global DevInfo when one
 * exists, and in other modes gives the touched view focus if it lacks it.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import live.dimo.iDimo.common.GlobalParameter;
import live.dimo.iDimo.common.security.DevInfo;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DevInfo devInfo;
        switch (mode) {
            case 0:
                devInfo = GlobalParameter.INSTANCE.getDevInfo();
                // With no DevInfo set, the event is not recorded.
                if (devInfo != null) {
                    devInfo.updateEvent(event);
                    break;
                }
                break;

            case 1:

                devInfo = GlobalParameter.INSTANCE.getDevInfo();
                if (devInfo != null) {
                    devInfo.updateEvent(event);
                    break;
                }
                break;

            default:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    public TouchListener(int mode) {
        this.mode = mode;
    }
}
