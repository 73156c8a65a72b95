package ui.theme;

import android.content.Context;

import app.dialog.ConfirmDialog;

/**
 * A confirm dialog whose sizes and animation listener come from {@link OffsetSupplier}.
 */
public class ThemeConfirmDialog extends ConfirmDialog {

    public ThemeConfirmDialog(Context context) {
        super(context);
    }
}
