// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer). A renderer, so a plain stand-in: an
// ImageView that "plays" the SVGADrawable set on it for the entity's length (frames / fps) per cycle, reporting
// onStart, onRepeat after each cycle, and onFinished when the loops run out (loops 0 = until stopped) or when it
// is stopped; it draws no frames. Written from the app's callers; not the library's code.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private String path;
    private int loops;
    private boolean animating;
    private int cycles;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleEnd = this::onCycleEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** The source the app plays; handed back in onStart and onFinished. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Starts playing the SVGADrawable set on this view; does nothing without one. */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        handler.removeCallbacks(cycleEnd);
        animating = true;
        cycles = 0;
        if (callback != null) {
            callback.onStart(path);
        }
        handler.postDelayed(cycleEnd, ((SVGADrawable) drawable).videoItem.getDurationMillis());
    }

    private void onCycleEnd() {
        Drawable drawable = getDrawable();
        if (!animating || !(drawable instanceof SVGADrawable)) {
            animating = false;
            return;
        }
        SVGAVideoEntity entity = ((SVGADrawable) drawable).videoItem;
        ((SVGADrawable) drawable).currentFrame = entity.frames - 1;
        if (callback != null) {
            callback.onStep(entity.frames - 1, 1.0);
        }
        cycles++;
        if (loops > 0 && cycles >= loops) {
            animating = false;
            if (callback != null) {
                callback.onFinished(path);
            }
            return;
        }
        if (callback != null) {
            callback.onRepeat();
        }
        if (animating) {
            handler.postDelayed(cycleEnd, entity.getDurationMillis());
        }
    }

    public void pauseAnimation() {
        if (!animating) {
            return;
        }
        handler.removeCallbacks(cycleEnd);
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Stops playing; a running animation reports onFinished. clear also removes the drawable. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(cycleEnd);
        boolean wasAnimating = animating;
        animating = false;
        if (clear) {
            clear();
        }
        if (wasAnimating && callback != null) {
            callback.onFinished(path);
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void clear() {
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycleEnd);
        animating = false;
    }
}
