// Stand-in for the floating-window library (see PermissionListener): told what happens to the window.
// Written from app/chatroom3/FloatWindowManager, its only caller.
package floatwindow;

public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();
}
