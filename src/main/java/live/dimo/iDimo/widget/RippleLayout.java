package live.dimo.iDimo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that draws rings spreading out from its centre behind its children (the voice
 * record button's pulse) while it is shown. Three rings, a third of a cycle apart, grow from the
 * inner radius to the edge and fade out.
 */
public class RippleLayout extends RelativeLayout {

    private static final int RING_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LoopAnimator loop = new LoopAnimator(this, 1800L, animation -> {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    });
    private float progress;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF8045FE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float minRadius = maxRadius / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            float fraction = (progress + i / (float) RING_COUNT) % 1f;
            paint.setAlpha((int) (90 * (1f - fraction)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loop.update();
    }

    @Override
    protected void onDetachedFromWindow() {
        loop.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (loop != null) { // null while the super constructor runs
            loop.update();
        }
    }
}
