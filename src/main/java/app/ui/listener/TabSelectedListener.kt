package app.ui.listener

import live.dimo.iDimo.ui.main.MainActivity
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * Kind 0: the bottom tabs of MainActivity; a tap shows that tab's page.
 */
class TabSelectedListener(private val activity: MainActivity, private val kind: Int) : OnTabItemSelectedListener {

    override fun onSelected(index: Int, old: Int) {
        if (kind != 0) throw IllegalArgumentException("TabSelectedListener kind $kind")
        activity.selectTab(index)
    }

    override fun onRepeat(index: Int) {
        if (kind != 0) throw IllegalArgumentException("TabSelectedListener kind $kind")
    }
}
