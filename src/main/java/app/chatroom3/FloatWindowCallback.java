package app.chatroom3;

import android.util.Log;

import floatwindow.PermissionListener;
import floatwindow.ViewStateListener;

/**
 * What the room's float window reports back (kind 14, the only one: FloatWindowManager): whether the
 * overlay could be shown, and where it is. It only logs; the overlay permission is asked for before
 * the room is minimised.
 */
public final class FloatWindowCallback implements PermissionListener, ViewStateListener {
    public final int kind;

    public FloatWindowCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.d("FloatWindow", "overlay shown");
    }

    @Override
    public void onFail() {
        Log.w("FloatWindow", "overlay not allowed");
    }

    @Override
    public void onPositionUpdate(int x, int y) {
        Log.d("FloatWindow", "moved to " + x + "," + y);
    }

    @Override
    public void onShow() {
        Log.d("FloatWindow", "show");
    }

    @Override
    public void onHide() {
        Log.d("FloatWindow", "hide");
    }

    @Override
    public void onDismiss() {
        Log.d("FloatWindow", "dismiss");
    }
}
