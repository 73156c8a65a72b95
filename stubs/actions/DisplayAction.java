// Stand-in for the floating-window library's lifecycle reaction (the app names it
// actions.DisplayAction; kind 2 is the only one used, by app/chatroom3/FloatWindowManager): the window shows
// while the app is in front and hides when the app goes to the back or the user goes home.
package actions;

import floatwindow.FloatWindow;
import floatwindow.LifecycleListener;

public final class DisplayAction implements LifecycleListener {
    public final FloatWindow window;
    public final int kind;

    public DisplayAction(FloatWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onShow() {
        window.show();
    }

    @Override
    public void onHide() {
        window.hide();
    }

    @Override
    public void onBackToDesktop() {
        window.hide();
    }
}
