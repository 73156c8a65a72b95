// Stand-in for VAP's mix Src (com.tencent.qgame.animplayer.mix): one replaceable slot (image or text) of a video.
// Only named by the app's copies of the library's own lambdas; written from those names, not the library's code.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Src {
    public String srcId = "";
    public String srcTag = "";
    public Bitmap bitmap;
    public String txt = "";
}
