/*
 * Re-evaluates the login password screen's confirm button after every text change; both modes do
 * the same, and the before-change and on-change callbacks are empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import live.dimo.iDimo.ui.main.LoginPswActivity;

public final class PasswordTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginPswActivity activity;

    public PasswordTextWatcher(LoginPswActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * afterTextChanged also fires for text set from code, so the button follows any change to the
     * watched field.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                this.activity.updateConfirmButton();
                break;
            default:
                this.activity.updateConfirmButton();
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int s, int start, int count) {
    }
}
