// Stand-in for RongCloud IM's RongExtensionViewModel: in-process, no server. The input bar's state.
package io.rong.imkit.conversation.extension;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class RongExtensionViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> extensionBoardState = new MutableLiveData<>(false);
    private final MutableLiveData<InputMode> inputModeLiveData = new MutableLiveData<>(InputMode.NormalMode);
    private RongExtension extension;

    public RongExtensionViewModel(@NonNull Application application) {
        super(application);
    }

    void attach(RongExtension extension) {
        this.extension = extension;
    }

    public MutableLiveData<Boolean> getExtensionBoardState() {
        return extensionBoardState;
    }

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return inputModeLiveData;
    }

    /** Shows or hides the soft keyboard for the input field. */
    public void setSoftInputKeyBoard(boolean show) {
        EditText edit = extension == null || extension.getInputPanel() == null ? null : extension.getInputPanel().getEditText();
        if (edit == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            edit.requestFocus();
            if (imm != null) {
                imm.showSoftInput(edit, 0);
            }
        } else {
            if (imm != null) {
                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            }
            edit.clearFocus();
        }
    }
}
