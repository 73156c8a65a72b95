package live.dimo.iDimo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "live now" sound wave: a row of rounded bars whose heights follow a running wave while the
 * view is shown. Each bar's amplitude (0..1 of the view's height) comes from a fixed phase, so the
 * bars rise and fall one after another.
 */
public class AudioWaveView extends View {

    private static final int BAR_COUNT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float[] amplitudes = new float[BAR_COUNT];
    private final LoopAnimator loop = new LoopAnimator(this, 1000L, animation -> {
        phase = (float) animation.getAnimatedValue();
        updateAmplitudes();
        invalidate();
    });
    private float phase;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        updateAmplitudes();
    }

    private void updateAmplitudes() {
        for (int i = 0; i < BAR_COUNT; i++) {
            // Between 0.3 and 1.0 of the height, a quarter wave apart from bar to bar.
            double angle = 2 * Math.PI * (phase + i / (double) BAR_COUNT);
            amplitudes[i] = (float) (0.65 + 0.35 * Math.sin(angle));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Bars and gaps share the width: BAR_COUNT bars and BAR_COUNT - 1 gaps of half a bar.
        float barWidth = w / (BAR_COUNT + (BAR_COUNT - 1) * 0.5f);
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * barWidth * 1.5f;
            bar.set(left, bottom - h * amplitudes[i], left + barWidth, bottom);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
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
