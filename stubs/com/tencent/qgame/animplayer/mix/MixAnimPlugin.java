// Stand-in for VAP's MixAnimPlugin (com.tencent.qgame.animplayer.mix): the slots (Src) of the video an AnimView
// plays. Only named by the app's copies of the library's own lambdas; not the library's code.
package com.tencent.qgame.animplayer.mix;

import com.tencent.qgame.animplayer.AnimView;

import java.util.ArrayList;
import java.util.List;

public class MixAnimPlugin {
    public final AnimView player;
    public final List<Src> srcs = new ArrayList<>();

    public MixAnimPlugin(AnimView player) {
        this.player = player;
    }
}
