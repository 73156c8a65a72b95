// Stand-in for the floating-window library's cached display size (the app reads it as
// viewfinder.ChildViewFinder.screenSize in app/chatroom3/FloatWindowManager, which measures it once).
package viewfinder;

import android.graphics.Point;

public final class ChildViewFinder {
    public static Point screenSize;

    private ChildViewFinder() {
    }
}
