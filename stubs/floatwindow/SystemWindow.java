// Stand-in for the floating-window library (see PermissionListener): the window as a system overlay, added to
// the WindowManager once the app may draw over other apps; the listener hears whether it could.
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class SystemWindow extends FloatWindowImpl {
    private final Context context;
    private final PermissionListener listener;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View view;
    private boolean added;

    public SystemWindow(Context context, PermissionListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void create() {
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = 0;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setPosition(int x, int y) {
        params.x = x;
        params.y = y;
        if (added) {
            windowManager.updateViewLayout(view, params);
        }
    }

    @Override
    public void show() {
        if (added) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        windowManager.addView(view, params);
        added = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void dismiss() {
        if (added) {
            windowManager.removeView(view);
            added = false;
        }
    }

    @Override
    public int getX() {
        return params.x;
    }

    @Override
    public int getY() {
        return params.y;
    }
}
