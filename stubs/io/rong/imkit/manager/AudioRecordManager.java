// Stand-in for RongCloud IM's AudioRecordManager: in-process, no server. There is no microphone here: it keeps the
// recording state the app's voice button drives; a recording held at least a second and not cancelled is sent as a
// VoiceMessage of that length (a silent clip file in the cache directory).
package io.rong.imkit.manager;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;

public class AudioRecordManager {
    public enum State {
        IDLE, RECORDING, CANCEL_PENDING
    }

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private volatile State state = State.IDLE;
    private volatile ConversationIdentifier conversation;
    private volatile File clip;
    private volatile long startedAt;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public void startRecord(View rootView, ConversationIdentifier conversation) {
        this.conversation = conversation;
        startedAt = SystemClock.elapsedRealtime();
        clip = new File(rootView.getContext().getCacheDir(), "voice_" + startedAt + ".amr");
        try {
            clip.createNewFile();
        } catch (IOException e) {
            clip = null;
        }
        state = State.RECORDING;
    }

    public void willCancelRecord() {
        if (state != State.IDLE) {
            state = State.CANCEL_PENDING;
        }
    }

    public void continueRecord() {
        if (state != State.IDLE) {
            state = State.RECORDING;
        }
    }

    public void stopRecord() {
        int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        if (state == State.RECORDING && conversation != null && clip != null && seconds >= 1) {
            VoiceMessage voice = VoiceMessage.obtain(Uri.fromFile(clip), seconds);
            IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(), voice), null, null, null);
        } else if (clip != null) {
            clip.delete();
        }
        state = State.IDLE;
        conversation = null;
        clip = null;
    }
}
