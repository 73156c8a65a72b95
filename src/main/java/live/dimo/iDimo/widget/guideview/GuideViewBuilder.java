package live.dimo.iDimo.widget.guideview;

import android.view.View;

/**
 * Collects the settings of a GuideView: the view to highlight, the hole's shape (0 circle,
 * otherwise rounded rectangle), its padding in dp around the target, and the listener a tap on
 * the highlight goes to.
 */
public class GuideViewBuilder {

    private View targetView;
    private int shape = GuideView.SHAPE_CIRCLE;
    private int paddingDp;
    private View.OnClickListener highlightListener;

    public GuideViewBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideViewBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public GuideViewBuilder setPadding(int paddingDp) {
        this.paddingDp = paddingDp;
        return this;
    }

    public GuideViewBuilder setHighlightListener(View.OnClickListener listener) {
        this.highlightListener = listener;
        return this;
    }

    /** The guide for the target view; it needs a target to be shown. */
    public GuideView build() {
        if (targetView == null) {
            throw new IllegalStateException("GuideViewBuilder needs a target view");
        }
        GuideView guideView = new GuideView(targetView.getContext());
        guideView.targetView = targetView;
        guideView.shape = shape;
        guideView.padding = Math.round(paddingDp * targetView.getResources().getDisplayMetrics().density);
        guideView.highlightListener = highlightListener;
        return guideView;
    }
}
