package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import listener.OnClickAction;

/**
 * Hands each click to link, which must be set before any click.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public OnClickAction link;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.link.onClick(view);
        throw null;
    }
}
