/*
 * Handles touches on a hold-to-talk button. A press stops any playing audio and starts recording.
 * Sliding up past a threshold marks the recording for cancel, and sliding back resumes it;
 * lifting, or a cancel event, stops it. BallPanelHelper carries the press start Y and the cancel
 * flag between events, and shows the title and voice indicator. Without record permission only a
 * press requests it, so later events still run the recording branches.
 */
package app.ui.extension;

import android.view.MotionEvent;
import android.view.View;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import live.dimo.iDimo.R;
import live.dimo.iDimo.common.CommonUtilsKt;

import chat.ChatFragment;

public final class VoiceRecordTouchListener implements View.OnTouchListener {

    public final ChatFragment fragment;
    public final ConversationIdentifier conversation;
    public final BallPanelHelper holder;

    public VoiceRecordTouchListener(ChatFragment fragment, ConversationIdentifier conversation,
                                    BallPanelHelper holder) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        var density = view.getContext().getResources().getDisplayMetrics().density;
        // The cancel distance is 70 in density-independent units converted to pixels; for example,
        // density 3 gives 210 px.
        float cancelY = density * 70.0F;
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        // MotionEvent action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is
        // ACTION_CANCEL.
        if (!PermissionCheckUtil.checkPermissions(view.getContext(), permissions) && event.getAction() == 0) {
            // The fragment receives the result under request code 100; this press does not start
            // recording.
            PermissionCheckUtil.requestPermissions(fragment, permissions, 100);

        } else {
            ConversationIdentifier conversation = this.conversation;
            if (event.getAction() == 0) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                // Returns before recording starts, and no typing status is sent for this press.
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    CommonUtilsKt.showToast(R.string.obtaining_resource);
                    return true;
                }
                AudioRecordManager.getInstance().startRecord(view.getRootView(), conversation);
                // The saved start Y is the reference for every later move comparison, and the
                // cancel flag is reset for the new press.
                this.holder.startY = event.getY();
                this.holder.willCancel = false;
                this.holder.getBinding().tvTitle.setText(R.string.slide_up_to_cancel);
                this.holder.setVoiceVisible(true);
            } else if (event.getAction() == 2) {
                // Screen Y grows downward, so an upward drag makes this positive; for example,
                // starting at 800 with a threshold of 210, reaching 580 gives 220 and marks
                // cancel. The flag keeps this from repeating on every move.
                if (this.holder.startY - event.getY() > cancelY && !this.holder.willCancel) {
                    AudioRecordManager.getInstance().willCancelRecord();
                    this.holder.willCancel = true;
                    this.holder.getBinding().tvTitle.setText(R.string.release_to_cancel_sending_voice);
                } else if (event.getY() - this.holder.startY > -cancelY && this.holder.willCancel) {
                    AudioRecordManager.getInstance().continueRecord();
                    this.holder.willCancel = false;
                    this.holder.getBinding().tvTitle.setText(R.string.slide_up_to_cancel);
                    this.holder.setVoiceVisible(true);
                }
            } else if (event.getAction() == 1 || event.getAction() == 3) {
                // Up and cancel both stop the recording the same way, reset the title and hide the
                // indicator.
                AudioRecordManager.getInstance().stopRecord();
                this.holder.getBinding().tvTitle.setText(R.string.release_to_cancel_sending_voice);
                this.holder.setVoiceVisible(false);
            }

            // Sent for every event that reaches this branch in a private conversation, moves
            // included.
            if (conversation.getType() == Conversation.ConversationType.PRIVATE) {
                var rongIMClient = RongIMClient.getInstance();
                var conversationType = conversation.getType();
                var targetId = conversation.getTargetId();
                rongIMClient.sendTypingStatus(conversationType, targetId, "RC:VcMsg");
            }
        }
        // Always returns true, so the view keeps receiving the rest of the gesture after the down
        // event.
        return true;
    }
}
