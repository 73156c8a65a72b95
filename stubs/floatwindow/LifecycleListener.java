// Stand-in for the floating-window library (see PermissionListener): what FloatWindowLifecycle reports, i.e. the
// app came to the front, went to the back, or the user pressed Home / opened recents.
package floatwindow;

public interface LifecycleListener {
    void onShow();

    void onHide();

    void onBackToDesktop();
}
