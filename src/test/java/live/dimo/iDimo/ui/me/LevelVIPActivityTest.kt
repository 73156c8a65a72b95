/*
 * Opens the VIP screen and waits for the privilege list loaded from the stub server. It taps the
 * list's first row and checks that the description dialog shows that privilege's name.
 */
package live.dimo.iDimo.ui.me

import app.click.LevelVipAdapter
import app.dialog.RichDescDialog
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.entity.rich.RichPower
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The VIP screen: its level's privileges from the server, and a tapped privilege's description. */
@RunWith(RobolectricTestRunner::class)
class LevelVIPActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun tappedPrivilegeShowsItsDescription() {
        TestSession.login()
        val activity = Robolectric.buildActivity(LevelVIPActivity::class.java).setup().get()
        // Reading the lazy value gives the adapter instance the screen holds, so its data can be
        // polled.
        val adapter = activity.powerAdapterLazy.value as LevelVipAdapter
        TestSession.idleUntil { adapter.data.isNotEmpty() }
        val list = activity.c.rcyViewLevelPower
        // Without a measure and layout the RecyclerView creates no view holders, and the lookup
        // below would return null.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RichDescDialog
        assertEquals((adapter.data[0] as RichPower).name, dialog.binding.tvName.text.toString())
    }
}
