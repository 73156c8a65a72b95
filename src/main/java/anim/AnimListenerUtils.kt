/*
 * Both checks accept every listener and config: shouldHandle always returns true, and
 * shouldHandleDefault only forwards to it.
 */
package anim

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

object AnimListenerUtils {

    @JvmStatic
    fun shouldHandle(listener: IAnimListener?, config: AnimConfig): Boolean {
        return true
    }

    @JvmStatic
    fun shouldHandleDefault(listener: IAnimListener?, config: AnimConfig): Boolean {
        return shouldHandle(listener, config)
    }
}
