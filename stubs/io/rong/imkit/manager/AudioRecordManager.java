// Stand-in for RongCloud IM's AudioRecordManager: in-process, no server. There is no microphone here: it keeps the
// recording state the app's voice button drives, and a stopped recording holds no audio, so nothing is sent.
package io.rong.imkit.manager;

import android.view.View;

import io.rong.imlib.model.ConversationIdentifier;

public class AudioRecordManager {
    public enum State {
        IDLE, RECORDING, CANCEL_PENDING
    }

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private volatile State state = State.IDLE;
    private volatile ConversationIdentifier conversation;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public void startRecord(View rootView, ConversationIdentifier conversation) {
        this.conversation = conversation;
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
        state = State.IDLE;
        conversation = null;
    }
}
