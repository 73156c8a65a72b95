/*
 * Back-button click handler for BigImgActivity. Mode 0 only finishes that activity. Other modes
 * finish it alone when its intent carries the actionBack extra set to true. Otherwise they walk
 * the whole ActivityStack from newest to oldest: MainActivity gets scheduleAction(true),
 * ChatroomActivity runs its own back handling, and every other activity is finished.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.LinkedList;

import stack.ActivityStack;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;
import live.dimo.iDimo.ui.main.BigImgActivity;
import live.dimo.iDimo.ui.main.MainActivity;

public final class BackClickListener  implements View.OnClickListener  {
    public final int mode;
    public final BigImgActivity activity;

    public BackClickListener(BigImgActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                Intent intent = this.activity.getIntent();
                boolean z = false;
                // A missing intent or extra counts as false and leads to the stack unwind.
                if (intent != null && intent.getBooleanExtra("actionBack", false)) {
                    z = true;
                }

                if (z) {
                    this.activity.finish();
                    break;
                }

                // Unwind the activity stack from the top
                LinkedList activityList = (LinkedList) ActivityStack.getInstance().getActivityList();
                // Counting down from size - 1 to 0 visits the top activity first; with an empty
                // list the loop does not run.
                for (int i = activityList.size() - 1; -1 < i; --i) {
                    Activity acitivity = (Activity) activityList.get(i);
                    if (acitivity instanceof MainActivity) {
                        ((MainActivity) acitivity).scheduleAction(true);
                    } else if (acitivity instanceof ChatroomActivity) {
                        ((ChatroomActivity) acitivity).handleBackPress();
                    } else {
                        acitivity.finish();
                    }
                }
                break;
        }
    }
}
