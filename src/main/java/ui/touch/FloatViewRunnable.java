/*
 * Runs a deferred action on a FloatView, chosen by mode. Mode 0 fires ClickExecution only when
 * exactly one click was counted and canClick is set, mode 1 sets canClick, and any other mode
 * calls displayZoomView.
 */
package ui.touch;

import live.dimo.iDimo.widget.floatwindow.floatview.FloatView;

public final class FloatViewRunnable implements Runnable {
    public final int mode;

    public final FloatView view;

    public FloatViewRunnable(FloatView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (view.countClick == 1 && view.canClick) {
                    view.ClickExecution();
                }
                // The count is cleared whether or not the click fired, so a count of two or more
                // is dropped without a click.
                view.countClick = 0;
                break;
            }
            case 1: {
                view.canClick = true;
                break;
            }
            default: {
                view.displayZoomView();
            }
        }
    }
}
