// Stand-in for the floating-window library (see PermissionListener): the window shown as a long toast, used
// below API 25 where a toast needs no overlay permission.
package floatwindow;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class ToastWindow extends FloatWindowImpl {
    public Toast toast;
    private int x;
    private int y;

    @Override
    public void create() {
        toast.setDuration(Toast.LENGTH_LONG);
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
    }

    @Override
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        toast.setGravity(Gravity.TOP | Gravity.START, x, y);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void dismiss() {
        toast.cancel();
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }
}
