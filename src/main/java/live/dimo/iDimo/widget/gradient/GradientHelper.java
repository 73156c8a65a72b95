package live.dimo.iDimo.widget.gradient;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import live.dimo.iDimo.R;

/**
 * Reads the GradientView attributes and fills a view's bounds with that linear gradient in a
 * rounded rectangle. Without attributes it is the app's purple-to-pink button gradient, with
 * corners of half the height.
 */
final class GradientHelper {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int startColor;
    private final int endColor;
    private final boolean vertical;
    /** Negative: half of the shorter side, so the ends are round. */
    private final float corner;
    private int shaderWidth = -1;
    private int shaderHeight = -1;
    private boolean shaderRtl;

    GradientHelper(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
        startColor = a.getColor(R.styleable.GradientView_gradientStart, 0xFF8045FE);
        endColor = a.getColor(R.styleable.GradientView_gradientEnd, 0xFFFF58E0);
        vertical = a.getInt(R.styleable.GradientView_gradientOrientation, 0) == 1;
        corner = a.getDimension(R.styleable.GradientView_gradientCorner, -1f);
        a.recycle();
    }

    void draw(View view, Canvas canvas) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (w != shaderWidth || h != shaderHeight || rtl != shaderRtl) {
            shaderWidth = w;
            shaderHeight = h;
            shaderRtl = rtl;
            float x0 = 0f, x1 = vertical ? 0f : w;
            if (rtl && !vertical) {
                // Start is on the right in RTL.
                x0 = w;
                x1 = 0f;
            }
            paint.setShader(new LinearGradient(x0, 0f, x1, vertical ? h : 0f, startColor, endColor, Shader.TileMode.CLAMP));
        }
        rect.set(0f, 0f, w, h);
        float radius = corner < 0f ? Math.min(w, h) / 2f : corner;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
