/*
 * Selects the button in the activity's rgType radio group that sits at the activity's current type
 * index in its type button list.
 */
package app.chatroom2;

import live.dimo.iDimo.ui.chatroom.GmLuckyActivity;

public final class LuckyTypeCheckTask implements Runnable {
    public final int type;
    public final GmLuckyActivity activity;

    public LuckyTypeCheckTask(GmLuckyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        GmLuckyActivity activity = this.activity;
        // Both values of type lead to the same check call.
        if (this.type != 0) {
            activity.c.rgType.check(activity.getTypeButtons().get(activity.getTypeIndex()).getId());
            return;
        }
        activity.c.rgType.check(activity.getTypeButtons().get(activity.getTypeIndex()).getId());
    }
}
