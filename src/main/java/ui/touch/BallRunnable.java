/*
 * Runs a deferred action on a FloatBallView, chosen by mode. Mode 0 passes the window params' x
 * and y plus the ball's dx and dy to updateWindowXYPosition, and every other mode calls
 * displayZoomView.
 */
package ui.touch;

import live.dimo.iDimo.widget.floatwindow.floatview.FloatBallView;

public final class BallRunnable implements Runnable {
    public final int mode;

    public final FloatBallView ball;

    public BallRunnable(FloatBallView ball, int mode) {
        this.mode = mode;
        this.ball = ball;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int x = ball.mWindowParams.x + ball.dx;
                int y = ball.mWindowParams.y + ball.dy;
                ball.updateWindowXYPosition(x, y);
                break;
            }
            default: {
                ball.displayZoomView();
            }
        }
    }
}
