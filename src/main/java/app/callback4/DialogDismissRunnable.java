/*
 * RxJava Action that restores an ImageView's clickability and tears down the dialog held in the
 * static DialogHolder.dialog field. That field is shared across the program, so whichever dialog
 * is stored there is dismissed, not necessarily one tied to this view.
 */
package app.callback4;

import android.app.Dialog;
import android.widget.ImageView;

import loading.DialogHolder;

/**
 * Both cases do the same three steps: re-enable the view, dismiss the shared dialog if it is
 * showing, then clear DialogHolder.dialog.
 */
public final class DialogDismissRunnable implements io.reactivex.functions.Action {
    public final int caseIndex;
    public final ImageView view;

    public DialogDismissRunnable(ImageView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                view.setClickable(true);
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    // isShowing and dismiss can throw, for example when the dialog's window is no
                    // longer attached; the exception is printed and the field is still cleared
                    // below.
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DialogHolder.dialog = null;
                break;
            default:
                view.setClickable(true);
                Dialog dialog2 = DialogHolder.dialog;
                if (dialog2 != null) {
                    try {
                        if (dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                DialogHolder.dialog = null;
                break;
        }
    }
}
