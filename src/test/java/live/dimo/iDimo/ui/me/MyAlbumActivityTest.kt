/*
 * Tests the album screen against the stub server's user record and file store. The grid ends in an
 * empty cell after the photos; two seeded photos give three entries. Tapping that cell opens the
 * gallery picker, and a picked file is fed back as the picker's result. Nothing reaches the server
 * until the title bar's right text is clicked, so both tests click it and then wait for the stub's
 * photo list to change.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** My album: a photo picked in the gallery is uploaded and saved; a long-pressed photo is deleted. */
@RunWith(RobolectricTestRunner::class)
class MyAlbumActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * Returns once the grid has data, which holds even for an empty album because of its trailing
     * empty cell.
     */
    private fun open(): MyAlbumActivity {
        val activity = Robolectric.buildActivity(MyAlbumActivity::class.java).setup().get()
        TestSession.idleUntil { activity.mAdapter.data.isNotEmpty() }
        return activity
    }

    /**
     * Measures and lays out the grid in a phone-sized frame so the holder at the position exists;
     * the non-null assertion fails the test if it does not.
     */
    private fun cell(activity: MyAlbumActivity, position: Int): View {
        val grid = activity.c.rcyView
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aPickedPhotoIsUploadedAndSavedInTheAlbum() {
        val store = StubServer.get().store
        val me = store.users[TestSession.login().userCode]!!
        // With no photos, cell 0 is the empty cell that opens the gallery.
        me.photos.clear()
        val activity = open()
        // the gallery opens only after its double-tap guard time (600 ms of uptime)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cell(activity, 0).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult

        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        val media = LocalMedia().apply {
            path = file.absolutePath
            realPath = file.absolutePath
            mimeType = "image/jpeg"
            width = 10
            height = 10
        }
        // The picker's result carries the chosen media as a parcelable list under this extra key.
        val result = Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        activity.c.layoutTitle.tvRightText.performClick()
        TestSession.idleUntil { me.photos.size == 1 }
        val saved = me.photos.single().get("file").asString
        // the app keeps the picture's size after the uploaded path ("?s=w_h")
        assertEquals("album/", saved.take(6))
        // The stub stores the file under the saved path without its size suffix, and its bytes
        // must match the five written to the temp file.
        assertArrayEquals(bytes, store.files[saved.substringBefore('?')]!!.bytes)
    }

    @Test
    fun aLongPressedPhotoIsDeletedFromTheAlbum() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        me.photos.clear()
        for (i in 1..2) me.photos.add(JsonObject().apply {
            addProperty("myId", i)
            addProperty("file", "img/album/$i.jpg")
            addProperty("seq", i)
        })
        val activity = open()
        // Two seeded photos plus the trailing empty cell.
        assertEquals(3, activity.mAdapter.data.size)
        cell(activity, 0).findViewById<View>(R.id.tv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        val list = dialog.findViewById<ListView>(R.id.list_view)
        // Taps the dialog's first option, which removes photo 1 from the local list.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The stub still holds both photos until the save below.
        assertEquals(listOf("img/album/2.jpg", ""), activity.mAdapter.data.map { it.file })
        activity.c.layoutTitle.tvRightText.performClick()
        TestSession.idleUntil { me.photos.size == 1 }
        assertEquals(listOf("img/album/2.jpg"), me.photos.map { it.get("file").asString })
    }
}
