package live.dimo.iDimo.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full-screen guide overlay: dims the screen except for a hole around the target view (a circle
 * for shape 0, otherwise a rounded rectangle), grown by the padding. A tap in the hole goes to the
 * highlight listener; a tap elsewhere dismisses the guide. Built with GuideViewBuilder.
 */
public class GuideView extends View {

    public static final int SHAPE_CIRCLE = 0;

    private static final int DIM_COLOR = 0xB3000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    View targetView;
    int shape;
    int padding;
    OnClickListener highlightListener;

    GuideView(Context context) {
        super(context);
        paint.setColor(DIM_COLOR);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR needs an offscreen buffer to punch through the dim layer only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Adds the overlay over the activity's whole window. */
    public void show(Activity activity) {
        if (getParent() != null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Fades the overlay out, then removes it. */
    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        animate().alpha(0f).setDuration(200L).withEndAction(this::clear).start();
    }

    /** Removes the overlay at once and drops the target and listener. */
    public void clear() {
        animate().cancel();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        targetView = null;
        highlightListener = null;
    }

    private boolean updateHole() {
        if (targetView == null || !targetView.isAttachedToWindow()) {
            return false;
        }
        targetView.getLocationInWindow(location);
        int[] own = new int[2];
        getLocationInWindow(own);
        float left = location[0] - own[0] - padding;
        float top = location[1] - own[1] - padding;
        hole.set(left, top, left + targetView.getWidth() + 2f * padding, top + targetView.getHeight() + 2f * padding);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
        if (!updateHole()) {
            return;
        }
        if (shape == SHAPE_CIRCLE) {
            float radius = Math.max(hole.width(), hole.height()) / 2f;
            canvas.drawCircle(hole.centerX(), hole.centerY(), radius, holePaint);
        } else {
            float radius = getResources().getDisplayMetrics().density * 8;
            canvas.drawRoundRect(hole, radius, radius, holePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View target = targetView;
            if (updateHole() && hole.contains(event.getX(), event.getY())) {
                if (highlightListener != null) {
                    highlightListener.onClick(target);
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
        // The overlay takes every touch while it is shown.
        return true;
    }
}
