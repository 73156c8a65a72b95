/*
 * Handles a click for a GameFloatWindow in one of two ways chosen by type: 0 hides the window, and
 * any other value opens a confirmation dialog on the window's activity.
 */
package app.chatroom3;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.callback4.CallbackDispatcher;
import strings.StringResUtils;
import live.dimo.iDimo.R;

public final class DialogClickListener implements View.OnClickListener {
    public final GameFloatWindow owner;
    public final int type;

    public DialogClickListener(GameFloatWindow gameFloatWindow, int type) {
        this.type = type;
        this.owner = gameFloatWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        GameFloatWindow gameFloatWindow = this.owner;
        switch (i) {
            case 0:
                gameFloatWindow.setVisible(false);
                return;
            default:
                // Title, description and confirm text come from string resources, and pressing
                // confirm runs a CallbackDispatcher built on the same window with index 9.
                ConfirmDialog confirmDialog = new ConfirmDialog(gameFloatWindow.activity);
                confirmDialog.title = StringResUtils.getString(R.string.release_game_content_title);
                confirmDialog.content = StringResUtils.getString(R.string.release_game_content_desc);
                confirmDialog.confirmText = StringResUtils.getString(R.string.release_game_not_quite);
                confirmDialog.confirmListener = new CallbackDispatcher(gameFloatWindow, 9);
                // Each click builds and shows a new dialog.
                confirmDialog.show();
                return;
        }
    }
}
