/*
 * ClickableSpan that forwards each click to the OnClickListener in link, which must be set before
 * any click.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import android.view.View.OnClickListener;

public final class ClickableLinkSpan extends ClickableSpan {
    public OnClickListener link;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.link.onClick(view);
    }
}
