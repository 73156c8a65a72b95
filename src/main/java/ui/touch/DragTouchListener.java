/*
 * Resizes a floating view by dragging and treats release as a click, for three view types chosen
 * by mode. A down event records the raw touch point and marks the view dragged. Each move measures
 * the distance since the last point and, past a small threshold, grows or shrinks the content by
 * that distance times cos 45°, stopping at the view's min or max width. An up event runs
 * ClickExecution and schedules the zoom view. lastX and lastY carry over between events, so
 * distances are measured correctly only after a down event.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import live.dimo.iDimo.widget.floatwindow.floatview.FloatBallView;
import live.dimo.iDimo.widget.floatwindow.floatview.FloatView;
import live.dimo.iDimo.widget.floatwindow.floatview.FloatWindowView;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * 0 expects target to be a FloatBallView, 1 a FloatView, and any other value a
     * FloatWindowView; a mismatched target throws ClassCastException on the first touch.
     */
    public final int mode;

    public final FrameLayout target;
    /**
     * These are raw screen coordinates, so resizing the view under the finger doesn't shift them.
     * They are set on down and after each handled move.
     */
    public float lastX;
    public float lastY;

    public DragTouchListener(FrameLayout target, int mode) {
        this.mode = mode;
        this.target = target;
        lastX = 0.0F;
        lastY = 0.0F;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(mode){
            case 0:{
                // getAction values 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and
                // ACTION_MOVE. Cancel and multi-pointer actions match none of them, change nothing
                // and are still consumed.
                int action = motionEvent.getAction();
                FloatBallView ballView = (FloatBallView) target;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            ballView.showZoomView();
                            ballView.isDragged = true;
                            float rawX = motionEvent.getRawX();
                            float rawY = motionEvent.getRawY();
                            // Only the size of the move is used here; its direction is decided
                            // separately below.
                            double distance = Math.sqrt((rawY - lastY) * (rawY - lastY) + (rawX - lastX) * (rawX - lastX));
                            // A move under 2px resizes nothing but still advances lastX/lastY, so
                            // a slow drag whose every step is under 2px never resizes.
                            if (distance >= 2.0) {
                                int width = ballView.content_wrap.getWidth();
                                // Dragging towards the lower right shrinks, any other direction grows
                                if (rawY > lastY && rawX > lastX) {
                                    // Returning here skips the lastX/lastY update, so the next
                                    // move is measured from the older point and covers more
                                    // distance.
                                    if (width == ballView.mMinWidth) {
                                        return true;
                                    }
                                    distance = -distance;
                                } else if (width == ballView.mMaxWidth) {
                                    return true;
                                }
                                // The angle is converted to radians, so the factor is cos(45°) ≈ 0.707. A
                                // 10px move gives x = 7, or -7 when shrinking.
                                double degree = 45.0;
                                int x = (int) (Math.cos(Math.toRadians(degree)) * distance);
                                // With isSdkGt23 set, the window itself is resized by x. Otherwise
                                // the window is first set to the max width, and then only the
                                // content view is resized inside it.
                                if (ballView.isSdkGt23){
                                    ballView.updateFloatWindowSize(x);
                                } else {
                                    if (ballView.mWindowParams.width != ballView.mMaxWidth){
                                        ballView.updateWindowSize(ballView.mMaxWidth);
                                    }
                                    ballView.updateContentViewSize(x);
                                }
                            }
                            lastX = rawX;
                            lastY = rawY;
                        }
                    } else {
                        // Release runs ClickExecution even after a drag, then schedules the zoom
                        // view. changedX is reset here and again on down.
                        ballView.ClickExecution();
                        ballView.displayZoomViewDelay();
                        if (!ballView.isSdkGt23){
                            ballView.rejuestWindow();
                        }
                        ballView.isDragged = false;
                        ballView.changedX = 0;
                    }
                } else {
                    // isDragged is set at touch start, before any movement, and this branch clears
                    // it only on release.
                    ballView.isDragged = true;
                    lastX = motionEvent.getRawX();
                    lastY = motionEvent.getRawY();
                    ballView.changedX = 0;
                }
                // Returning true consumes the event, so the view's own onTouchEvent never sees it.
                // Every path through onTouch returns true.
                return true;
            }
            case 1:{
                int action = motionEvent.getAction();
                FloatView floatView = (FloatView) target;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            floatView.showZoomView();
                            floatView.isDragged = true;
                            float rawX = motionEvent.getRawX();
                            float rawY = motionEvent.getRawY();
                            double distance = Math.sqrt((rawY - lastY) * (rawY - lastY) + (rawX - lastX) * (rawX - lastX));
                            // This view type needs 5px of movement per event instead of 2px, so a
                            // 4px step is ignored here but would resize the other two types.
                            if (distance >= 5.0) {
                                int width;
                                width = floatView.contentWrap.getWidth();
                                if (rawY > lastY && rawX > lastX) {
                                    if (width == floatView.mMinWidth) {
                                        return true;
                                    }
                                    distance = -distance;
                                } else if (width == floatView.mMaxWidth) {
                                    return true;
                                }
                                double degree = 45.0;
                                // The int cast truncates toward zero: a 6px move gives 4.24 and
                                // resizes by 4, and a shrinking move gives -4.
                                floatView.updateContentViewSize((int) (Math.cos(Math.toRadians(degree)) * distance));
                            }
                            lastX = rawX;
                            lastY = rawY;
                        }
                    } else {
                        // Unlike the other two types, release here neither calls rejuestWindow nor
                        // resets changedX.
                        floatView.ClickExecution();
                        floatView.displayZoomViewDelay();
                        floatView.isDragged = false;
                    }
                } else {
                    floatView.isDragged = true;
                    lastX = motionEvent.getRawX();
                    lastY = motionEvent.getRawY();
                    // The content's right and bottom edges are captured at touch start, before
                    // this gesture resizes anything.
                    floatView.mRight = floatView.contentWrap.getRight();
                    floatView.mBottom = floatView.contentWrap.getBottom();
                }
                return true;
            }
            default:{
                int action = motionEvent.getAction();
                // Same handling as mode 0, applied to a FloatWindowView.
                FloatWindowView windowView = (FloatWindowView) target;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            windowView.showZoomView();
                            windowView.isDragged = true;
                            float rawX = motionEvent.getRawX();
                            float rawY = motionEvent.getRawY();
                            double distance = Math.sqrt((rawY - lastY) * (rawY - lastY) + (rawX - lastX) * (rawX - lastX));
                            if (distance >= 2.0) {
                                int width = windowView.content_wrap.getWidth();
                                if (rawY > lastY && rawX > lastX) {
                                    if (width == windowView.mMinWidth) {
                                        return true;
                                    }
                                    distance = -distance;
                                } else if (width == windowView.mMaxWidth) {
                                    return true;
                                }
                                double degree = 45.0;
                                int x = (int) (Math.cos(Math.toRadians(degree)) * distance);
                                if (windowView.isSdkGt23){
                                    windowView.updateFloatWindowSize(x);
                                } else {
                                    if (windowView.mWindowParams.width != windowView.mMaxWidth){
                                        windowView.updateWindowSize(windowView.mMaxWidth);
                                    }
                                    windowView.updateContentViewSize(x);
                                }
                            }
                            lastX = rawX;
                            lastY = rawY;
                        }
                    } else {
                        windowView.ClickExecution();
                        windowView.displayZoomViewDelay();
                        if (!windowView.isSdkGt23){
                            windowView.rejuestWindow();
                        }
                        windowView.isDragged = false;
                        windowView.changedX = 0;
                    }
                } else {
                    windowView.isDragged = true;
                    lastX = motionEvent.getRawX();
                    lastY = motionEvent.getRawY();
                    windowView.changedX = 0;
                }
                return true;
            }
        }
    }
}
