// Stand-in for VAP's IAnimListener (com.tencent.qgame.animplayer.inter): playback events of AnimView.
// Written from the app's callers (anim/AnimListenerUtils names onVideoConfigReady's default); not the library's code.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    /** Returning false cancels the play. */
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
