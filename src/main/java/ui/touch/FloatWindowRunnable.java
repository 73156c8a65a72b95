/*
 * Runs a deferred action on a FloatWindowView, chosen by mode. Mode 0 moves the window to its
 * params' x and y plus dx and dy. Mode 1 fires ClickExecution only when exactly one click was
 * counted and canClick is set, then clears the count. Mode 2 sets canClick, and any other mode
 * calls displayZoomView.
 */
package ui.touch;

import live.dimo.iDimo.widget.floatwindow.floatview.FloatWindowView;

public final class FloatWindowRunnable implements Runnable {
    public final int mode;

    public final FloatWindowView windowView;

    public FloatWindowRunnable(FloatWindowView windowView, int mode) {
        this.mode = mode;
        this.windowView = windowView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int x = windowView.mWindowParams.x + windowView.dx;
                int y = windowView.mWindowParams.y + windowView.dy;
                windowView.updateWindowXYPosition(x, y);
                break;
            }
            case 1: {
                if (windowView.countClick == 1 && windowView.canClick) {
                    windowView.ClickExecution();
                }
                // Cleared even when no click fired, so a count of two or more produces nothing.
                windowView.countClick = 0;
                break;
            }
            case 2: {
                windowView.canClick = true;
                break;
            }
            default: {
                windowView.displayZoomView();
            }
        }
    }
}
