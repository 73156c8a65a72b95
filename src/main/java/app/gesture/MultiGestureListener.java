/*
 * One gesture listener serves three widgets, and mode picks whose behavior runs. Mode 0 tracks
 * whether a touch on a swipe-menu layout ended in a fling, mode 1 forwards long presses to a
 * stored long-click listener, and mode 2 scrolls a wheel view by the vertical fling velocity.
 * Callbacks that a mode does not handle fall back to the default listener. target is cast on each
 * call, so its type must match the mode.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import app.recycler.GmSpanSizeLookup;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int mode;
    public final Object target;

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 0:
                SuperSwipeMenuLayout lv = (SuperSwipeMenuLayout) target;
                // Clearing the flag on every down means a later slow fling reports false, not a
                // leftover true.
                lv.isFling = false;
                return true;

            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 0:
                SuperSwipeMenuLayout lv = (SuperSwipeMenuLayout) target;
                // The speed in either direction is compared with the threshold. Slower flings
                // leave isFling as onDown set it.
                if (Math.abs(velocityX) > lv.mViewConfiguration.getScaledMinimumFlingVelocity()
                        || Math.abs(velocityY) > lv.mViewConfiguration.getScaledMinimumFlingVelocity()) {
                    lv.isFling = true;
                }
                // Returns true only when this gesture's fling beat the platform minimum fling
                // velocity on either axis.
                return lv.isFling;

            case 2:
                WheelView lv0 = (WheelView) target;
                // Only vertical velocity is used, and horizontal velocity is ignored.
                lv0.scrollBy(velocityY);
                return true;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.mode) {
            case 1:
                GmSpanSizeLookup lv = (GmSpanSizeLookup) target;
                View.OnLongClickListener listener = lv.longClickListener;
                // With no listener set, the long press is dropped; otherwise the listener gets the
                // lookup's item view, not the touched view.
                if (listener != null)
                    listener.onLongClick(lv.getItemView());
                break;
            default:
                super.onLongPress(e);
        }
    }

    public MultiGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Sets mode 2 directly, so a wheel view gets fling scrolling.
     */
    public MultiGestureListener(WheelView wv) {
        this.mode = 2;
        this.target = wv;
    }
}
