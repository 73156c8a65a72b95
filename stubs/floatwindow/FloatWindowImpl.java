// Stand-in for the floating-window library (see PermissionListener): the way a window's view is put on screen.
package floatwindow;

import android.view.View;

public abstract class FloatWindowImpl {
    public abstract void create();

    public abstract void setView(View view);

    public abstract void setPosition(int x, int y);

    public abstract void show();

    public abstract void dismiss();

    public abstract int getX();

    public abstract int getY();
}
