package live.dimo.iDimo.widget.livegiftview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * One slot of the room's side gift list: a gift item put into it slides and fades in from the
 * start edge.
 */
public class GiftAnimationLayout extends FrameLayout {

    private static final long SLIDE_MS = 300L;

    public GiftAnimationLayout(Context context) {
        super(context);
    }

    public GiftAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!isAttachedToWindow()) {
            return;
        }
        // Start the item one slot-width outside the start edge, then slide it into place.
        float from = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels / 2f;
        child.setTranslationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? from : -from);
        child.setAlpha(0f);
        child.animate().translationX(0f).alpha(1f).setDuration(SLIDE_MS)
                .setInterpolator(new DecelerateInterpolator()).start();
    }
}
