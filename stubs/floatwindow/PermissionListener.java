// Stand-in for the floating-window library the room's minimised window is built on (the app inlines its
// builder in app/chatroom3/FloatWindowManager): told whether the overlay could be shown. Written from that caller.
package floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
