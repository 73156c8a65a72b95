// Stand-in for Agora RTC's IRtcEngineEventHandler (io.agora.rtc2): the engine callbacks the app
// overrides; the stand-in RtcEngine calls them on the main looper.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        /** 0 for the local user. */
        public int uid;
        /** 0..255. */
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** A broadcaster of the channel became visible to this engine. */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: 0 left the channel, 1 dropped, 2 became an audience member. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    /** state: 710 playing, 711 paused, 713 stopped, 714 failed. */
    public void onAudioMixingStateChanged(int state, int reasonCode) {
    }

    public void onAudioMixingFinished() {
    }
}
