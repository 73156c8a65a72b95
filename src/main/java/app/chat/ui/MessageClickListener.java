/*
 * Forwards a click on a chat message view to the message list's IViewProviderListener, passing the
 * UiMessage given at construction and an action code chosen by mode: 12 for mode 0 and 11 for any
 * other mode.
 */
package app.chat.ui;

import android.view.View;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;

public final class MessageClickListener implements View.OnClickListener {
    public final int mode;
    public final UiMessage message;
    public final IViewProviderListener listener;

    /**
     * The listener may be null; onClick checks it on each click and then does nothing.
     */
    public MessageClickListener(UiMessage uiMessage, IViewProviderListener provider, int mode) {
        this.mode = mode;
        this.message = uiMessage;
        this.listener = provider;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                IViewProviderListener provider = this.listener;
                if (provider != null) {
                    provider.onViewClick(12, this.message);
                    break;
                }
                break;
            default:
                IViewProviderListener provider2 = this.listener;
                if (provider2 != null) {
                    provider2.onViewClick(11, this.message);
                    break;
                }
                break;
        }
    }
}
