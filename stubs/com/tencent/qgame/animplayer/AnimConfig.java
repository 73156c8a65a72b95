// Stand-in for VAP's AnimConfig (com.tencent.qgame.animplayer): what is known of the video being played.
// Written from the app's callers; not the library's code.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps = 20;
    public int totalFrames;
    /** Length read from the file's mp4 header, in milliseconds (0 when unknown). */
    public long durationMillis;
}
