/*
 * Hands a long click on a view to its parent view, so a long press on the child acts as one on its
 * container.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewParent;

public final class ParentLongClickListener implements View.OnLongClickListener {
    public final int mode;

    // Forwards the long click to the parent view
    @Override
    public final boolean onLongClick(View bubble) {
        if (mode == 0) {
            ViewParent viewParent = bubble.getParent();
            // Returns false, leaving the long click unhandled, when the parent is not a View;
            // otherwise returns the parent's performLongClick result.
            return viewParent instanceof View ? ((View) viewParent).performLongClick() : false;
        }
        ViewParent viewParent = bubble.getParent();
        return viewParent instanceof View ? ((View) viewParent).performLongClick() : false;
    }

    public ParentLongClickListener(int mode) {
        this.mode = mode;
    }
}
