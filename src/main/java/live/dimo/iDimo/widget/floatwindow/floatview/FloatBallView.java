package live.dimo.iDimo.widget.floatwindow.floatview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import ui.touch.BallRunnable;

/**
 * The floating window in its ball form: the content is clipped to a circle, and a tap clicks it at
 * once. It moves and resizes like FloatWindowView.
 */
public class FloatBallView extends FloatWindowView {

    public FloatBallView(Context context) {
        this(context, null);
    }

    public FloatBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ball is square, so the circle is round.
        ViewGroup.LayoutParams lp = content_wrap.getLayoutParams();
        lp.height = lp.width;
        content_wrap.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        content_wrap.setClipToOutline(true);
    }

    @Override
    int dragMode() {
        return 0;
    }

    /** 0: apply the pending move; otherwise show the handle faint again. */
    @Override
    Runnable createTask(int mode) {
        if (mode == 0) {
            return new BallRunnable(this, 0);
        }
        if (mode == 3) {
            return new BallRunnable(this, 1);
        }
        // Click blocking and tap counting are FloatWindowView's.
        return super.createTask(mode);
    }

    @Override
    void onTap() {
        ClickExecution();
    }
}
