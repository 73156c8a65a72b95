// Stand-in for the floating-window library (see PermissionListener): one window built from a FloatWindowConfig.
// The first show puts the view on screen; later ones only make it visible again. Written from
// app/chatroom3/FloatWindowManager (fields it sets, show) and the classes of this package.
package floatwindow;

import android.view.View;

public final class FloatWindow {
    public boolean firstShow;
    public boolean autoAdjust;
    public FloatWindowConfig config;
    public FloatWindowImpl impl;
    public int touchSlop;
    public boolean showing;
    private boolean dismissed;

    public void show() {
        if (dismissed) {
            return;
        }
        if (firstShow) {
            impl.show();
            firstShow = false;
        } else if (!showing) {
            config.view.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        showing = true;
        if (config.windowCallback != null) {
            config.windowCallback.onShow();
        }
    }

    public void hide() {
        if (firstShow || !showing) {
            return;
        }
        config.view.setVisibility(View.INVISIBLE);
        showing = false;
        if (config.windowCallback != null) {
            config.windowCallback.onHide();
        }
    }

    public void dismiss() {
        impl.dismiss();
        showing = false;
        dismissed = true;
        if (config.windowCallback != null) {
            config.windowCallback.onDismiss();
        }
    }

    public void moveTo(int x, int y) {
        impl.setPosition(x, y);
        if (config.windowCallback != null) {
            config.windowCallback.onPositionUpdate(x, y);
        }
    }
}
