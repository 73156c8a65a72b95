/*
 * Click listener for an SSL error dialog. Action 0 continues past the error through the stored
 * handler, and any other action cancels. The dialog and the pressed button are passed along
 * unchanged.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import live.dimo.iDimo.common.webControl.SuperViewClient;

public final class SslDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SslErrorHandler handler;

    public SslDialogListener(SslErrorHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int x = action;
        switch (x) {
            case 0:
                SuperViewClient.proceedSslError(handler, dialog, which);
                return;
            default:
                SuperViewClient.cancelSslError(handler, dialog, which);
        }
    }
}
