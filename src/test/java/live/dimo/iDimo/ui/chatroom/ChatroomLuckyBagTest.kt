/*
 * Checks room 300001's lucky bag, blocked list and pack-gift flows against the stub store. Each
 * test seeds a bag, a block or a pack count into the store before entering. It then drives dialogs
 * and sheets from the room page and reads the store again. store, room, host and guest are
 * getters, so every read finds the current objects; host and guest throw if their seed phone is
 * missing or repeated.
 */
package live.dimo.iDimo.ui.chatroom

import android.view.View
import android.widget.TextView
import app.chatroom2.RelationListFragment
import app.dialog.ConfirmDialog
import app.dialog.LuckyBagDialog
import app.dialog.LuckyBagTimeDialog
import app.dialog.MultiTypeDialog
import app.dialog.MyRelationListDialog
import app.dialog.RoomGiftDialog
import app.chatroom2.GiftTabFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Room 300001's lucky bags, blocked list and bag (pack) gifts. */
@RunWith(RobolectricTestRunner::class)
class ChatroomLuckyBagTest : RoomTest() {

    private val store get() = StubServer.get().store
    private val room get() = store.rooms[300001]!!
    private val host get() = store.users.values.single { it.phone == "10000000001" }
    private val guest get() = store.users.values.single { it.phone == "10000000002" }

    @Test
    fun aMemberGrabsTheLuckyBagInTheRoomAndGetsTheirShare() {
        // the owner's bag of 100 coins in 5 even shares, opening in an hour
        val bag = JsonObject().apply {
            addProperty("luckyBagId", 901); addProperty("amount", 100); addProperty("divideType", 2); addProperty("type", 1)
            addProperty("drawTime", System.currentTimeMillis() / 1000 + 3600); addProperty("senderAvatar", ""); addProperty("status", 1)
            // shares holds five amounts of 20, which add up to the 100 in amount; grabbed starts
            // empty, so every share is still open.
            add("shares", JsonArray().apply { repeat(5) { add(20) } }); add("grabbed", JsonArray()); addProperty("sender", host.userCode)
        }
        // Added before entering so the room page loads it as the overlay's only bag; single()
        // below throws if there is not exactly one.
        room.luckyBags.add(bag)
        val activity = enterRoom("10000000002")
        val before = guest.diamond
        activity.overlayController.luckyBagItems!!.single().root.performClick()
        // Clicking the bag opens its countdown dialog, which is cast at once with no wait.
        val countdown = ShadowDialog.getLatestDialog() as LuckyBagTimeDialog
        // the hour is over: the bag's open time has come on the server and in the bag the countdown reads
        val openAt = System.currentTimeMillis() / 1000 - 1
        // Both the store's bag and the countdown dialog's luckyBag are moved to one second ago, so
        // the server treats the bag as open and the countdown sees its time as passed.
        bag.addProperty("drawTime", openAt)
        countdown.luckyBag.drawTime = openAt
        // Passes 30 as the limit, giving the countdown time to notice the passed time and hand
        // over to LuckyBagDialog.
        TestSession.idleUntil(30) { ShadowDialog.getLatestDialog() is LuckyBagDialog }
        (ShadowDialog.getLatestDialog() as LuckyBagDialog).binding.ivBg.performClick()
        // Tapping ivBg grabs a share; the result is shown in a MultiTypeDialog.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is MultiTypeDialog }
        assertTrue(ShadowDialog.getLatestDialog() is MultiTypeDialog)
        // One of five even shares of 100 adds 20 to the guest's balance.
        assertEquals(before + 20, guest.diamond, 0.001)
    }

    @Test
    fun theOwnerUnblocksAUserFromTheBlockedList() {
        // The guest is put in the store's blocked map before the owner enters, so the blocked page
        // has a row for them.
        room.blocked[guest.userCode] = Long.MAX_VALUE
        val activity = enterRoom("10000000001")
        activity.binding.tvAllUsers.performClick()
        var page: RelationListFragment? = null
        // The blocked list is the sheet's third page (index 2); each poll looks the sheet and page
        // up again until the page has rows.
        TestSession.waitFor {
            val sheet = activity.supportFragmentManager.fragments.lastOrNull { it is MyRelationListDialog } as MyRelationListDialog?
            page = sheet?.fragments?.getOrNull(2) as RelationListFragment?
            page?.mAdapter?.data?.isNotEmpty() == true
        }
        val row = page!!.mAdapter.data.indexOfFirst { it.userCode == guest.userCode }
        // tv_unlock on the guest's row starts the unblock, which first asks for confirmation in a
        // ConfirmDialog.
        TestSession.laidOut(page!!.binding.rcyView).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_unlock).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        // The confirm sends the request; the store drops the guest's key once it is handled.
        TestSession.idleUntil { !room.blocked.containsKey(guest.userCode) }
        assertFalse(room.blocked.containsKey(guest.userCode))
    }

    @Test
    fun aGiftSentFromThePackTabLowersTheCountTheServerHolds() {
        // The host holds 3 of gift 7 in the pack, so sending one must leave 2.
        host.sack[7] = 3
        // Seats the guest on seat 2 so that the gift sheet's seat list has a recipient.
        room.seats[2].addProperty("userCode", guest.userCode)
        val activity = enterRoom("10000000001")
        // the start settings (gift tabs 1, 2, 4 and 9, the pack) as the splash screen loads them
        ConfigService.getInstance().getStartSetting(0L, true, null)
        // Polls LitePal until tab 9 is stored, so the gift sheet opened next builds the pack tab.
        TestSession.idleUntil { LitePalUtil.getGiftTabList()?.contains(9) == true }
        activity.binding.llBottomControl.rlSendGift.performClick()
        var sheet: RoomGiftDialog? = null
        var pack: GiftTabFragment? = null
        // Waits for three things filled by separate loads: the pack tab's pages, the seat
        // recipients and a diamond balance above zero.
        TestSession.waitFor {
            sheet = activity.supportFragmentManager.fragments.lastOrNull { it is RoomGiftDialog } as RoomGiftDialog?
            pack = sheet?.tabFragments?.map { it as GiftTabFragment }?.firstOrNull { it.pageType == 9 }
            pack?.pageAdapters?.isNotEmpty() == true && sheet!!.seatAdapter.data.isNotEmpty() && (sheet!!.diamondBalance ?: 0.0) > 0
        }
        // Switches the tab layout to the pack tab before its pager is read, so its gift grid is
        // the page laid out.
        sheet!!.binding.tabLayout.currentTab = sheet!!.tabFragments.indexOf(pack!!)
        // The pager's first child is the first gift page's RecyclerView; both are laid out so a
        // holder exists for gift 7.
        val gifts = TestSession.laidOut(TestSession.laidOut(pack!!.binding.viewPager).getChildAt(0) as RecyclerView)
        gifts.findViewHolderForAdapterPosition(pack!!.giftList.indexOfFirst { it.giftId == 7 })!!.itemView.performClick()
        val seats = TestSession.laidOut(sheet!!.binding.rcySeats)
        // Selects the guest in the seat list as the gift's recipient before confirming.
        seats.findViewHolderForAdapterPosition(sheet!!.seatAdapter.data.indexOfFirst { it.userCode == guest.userCode })!!.itemView.performClick()
        sheet!!.binding.btConfirm.performClick()
        TestSession.idleUntil { host.sack[7] == 2 }
        assertEquals(2, host.sack[7])
    }
}
