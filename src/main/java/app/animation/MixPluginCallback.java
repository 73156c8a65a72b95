/*
 * Adapts two static MixAnimPlugin methods to a Kotlin one-argument function: invoke passes the
 * stored Src and plugin along with its argument, cast to Bitmap when type is 0 and to String
 * otherwise.
 */
package app.animation;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.MixAnimPlugin;
import com.tencent.qgame.animplayer.mix.Src;

import kotlin.jvm.functions.Function1;

public final class MixPluginCallback implements Function1 {
    // selects which plugin callback the argument is forwarded to
    public final int type;
    public final Src src;
    public final MixAnimPlugin plugin;

    public MixPluginCallback(Src src, MixAnimPlugin plugin, int type) {
        this.type = type;
        this.src = src;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0:
                return MixAnimPlugin.d(this.src, this.plugin, (Bitmap) p0);
            // Any type other than 0 lands here, so the argument must be a String or the cast
            // throws ClassCastException.
            default:
                return MixAnimPlugin.b(this.src, this.plugin, (String) p0);
        }
    }
}
