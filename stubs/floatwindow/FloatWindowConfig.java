// Stand-in for the floating-window library's builder (see PermissionListener): the settings of one window.
// Written from app/chatroom3/FloatWindowManager, which fills every field. type 0: system window (toast below
// API 25); 1: system window that cannot be dragged; other: draggable, sliding back to the nearer side on release.
package floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

public final class FloatWindowConfig {
    public int type;
    public long duration;
    public Context context;
    public View view;
    public int x;
    public int y;
    public int marginX;
    public int marginY;
    public TimeInterpolator interpolator;
    public ViewStateListener windowCallback;
    public PermissionListener callback;
    public boolean draggable;
}
