package app.music;

import app.chatroom2.ChatroomMusicCallback;
import live.dimo.iDimo.entity.music.MusicResource;

/**
 * The room screen's reactions to the background-music player (ChatroomMusicCallback). The player
 * may call from any thread, so the play ball is updated on the activity's UI thread.
 */
public final class MusicCallbackHelper {

    private MusicCallbackHelper() {
    }

    /** The music stopped because the user left the seat: the play ball is hidden. */
    public static void notifyLeaveSeat(final ChatroomMusicCallback callback) {
        callback.activity.runOnUiThread(() -> callback.onMusicPlayStateChange(0));
    }

    /** A new track started: the play ball shows the playing state. */
    public static void notifyPlayback(final ChatroomMusicCallback callback, final MusicResource music) {
        if (music == null) {
            return;
        }
        callback.activity.runOnUiThread(() -> callback.onMusicPlayStateChange(1));
    }
}
