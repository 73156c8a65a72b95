/*
 * Checks room backgrounds end to end. The owner picks one on the theme screen opened from the room
 * settings. A user uploads a picture of their own as a background. A video background replaces the
 * picture. The theme screen is started for a result, and that result is handed back to the
 * settings activity by hand through its shadow. The page and cell helpers wait for a picker page's
 * items and lay out its list so a cell can be clicked.
 */
package live.dimo.iDimo.ui.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.chatroom2.MediaPickerFragment
import com.luck.picture.lib.entity.LocalMedia
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The room background: picked on the theme screen from the room settings, own pictures uploaded and stored. */
@RunWith(RobolectricTestRunner::class)
class RoomThemeActivityTest : RoomTest() {

    /**
     * Returns the single picker fragment with [pageType], after waiting until its items have
     * loaded.
     */
    private fun page(activity: RoomThemeActivity, pageType: Int): MediaPickerFragment {
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerFragment>().single { it.pageType == pageType }
        TestSession.idleUntil { page.adapter.data.isNotEmpty() }
        return page
    }

    private fun cell(page: MediaPickerFragment, position: Int): View =
        TestSession.laidOut(page.binding.rcyView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theOwnerPicksASystemBackgroundInTheRoomSettingsAndTheRoomShowsIt() {
        val room = StubServer.get().store.rooms[300001]!!
        val chatroom = enterRoom("10000000001")
        pickMore(chatroom, RoomMoreType.SETTING)
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CreateChatRoomActivity::class.java.name, open.component?.className)
        val settings = Robolectric.buildActivity(CreateChatRoomActivity::class.java, open).setup().get()

        settings.binding.tvSchema.performClick()
        // The theme screen is started for a result. It is built from that request's intent, and
        // its result is passed back to settings with receiveResult, since the two activities are
        // built separately.
        val pick = shadowOf(settings).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(RoomThemeActivity::class.java, pick.intent).setup().get()
        // The second system cell should set the theme to img/room/bg2.png, in both the store and
        // the joined room's info.
        cell(page(themes, 0), 1).performClick()
        themes.c.btConfirm.performClick()
        val answer = shadowOf(themes)
        shadowOf(settings).receiveResult(pick.intent, answer.resultCode, answer.resultIntent)
        settings.binding.btConfirm.performClick()

        TestSession.idleUntil { ChatRoomCenter.instance.joinRoomInfoValue?.theme == "img/room/bg2.png" }
        assertEquals("img/room/bg2.png", room.info.get("theme").asString)
        assertEquals("img/room/bg2.png", ChatRoomCenter.instance.joinRoomInfoValue?.theme)
    }

    @Test
    fun anOwnPictureIsUploadedStoredAndChosen() {
        val store = StubServer.get().store
        val me = store.users[TestSession.login("10000000002").userCode]!!
        // Clears the user's saved themes, so a size of 1 afterwards means just the upload from
        // this test.
        me.themes.clear()
        val themes = Robolectric.buildActivity(RoomThemeActivity::class.java).setup().get()
        themes.c.viewPager.currentItem = 1
        val mine = page(themes, 1)
        // the add slot (after the gallery's double-tap guard time): without the VIP benefit it opens for pictures only
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cell(mine, 0).performClick()
        val picker = shadowOf(themes).nextStartedActivityForResult
        assertNotNull("the add slot opened no gallery", picker)

        val bytes = byteArrayOf(7, 8, 9)
        // A temp JPEG holding three known bytes, so the stored upload can be compared byte for
        // byte.
        val file = File.createTempFile("theme", ".jpg").apply { writeBytes(bytes) }
        val media = LocalMedia().apply {
            path = file.absolutePath
            realPath = file.absolutePath
            mimeType = "image/jpeg"
            width = 10
            height = 20
        }
        // Hands the picked media back under extra_result_media, as the gallery's result intent
        // would.
        val result = Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media))
        shadowOf(themes).receiveResult(picker.intent, Activity.RESULT_OK, result)
        themes.c.btConfirm.performClick()

        TestSession.idleUntil { me.themes.size == 1 }
        val saved = me.themes.single().get("file").asString
        // The saved value may carry a query after '?'; the store's files are keyed by the part
        // before it.
        assertArrayEquals(bytes, store.files[saved.substringBefore('?')]!!.bytes)
        TestSession.idleUntil { themes.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        assertEquals(saved, shadowOf(themes).resultIntent.getStringExtra("file"))
    }

    @Test
    fun aVideoBackgroundPlaysInPlaceOfThePicture() {
        val room = StubServer.get().store.rooms[300001]!!
        // Sets an mp4 theme and registers media info for its URL, so the shadow MediaPlayer can
        // prepare the video.
        room.info.addProperty("theme", "img/room/bg.mp4")
        val url = ImageUrlConfig.getGlobalUrl("img/room/bg.mp4")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val chatroom = enterRoom("10000000002")
        // svBg is hidden once the video background takes over.
        TestSession.waitFor { chatroom.binding.svBg.visibility == View.GONE }
        assertEquals(View.GONE, chatroom.binding.svBg.visibility)
        // Clears the theme again for the tests that follow.
        room.info.addProperty("theme", "")
    }
}
