/*
 * Serves a ListPanel of MusicResource both as an RxJava source and as its item click listener. The
 * mode passed in at construction decides what subscribe does. Mode 0 emits a list of tracks. Any
 * other mode saves the panel's tracks and emits how many it stored. Both subscribe and clicks work
 * on the same dialog.mAdapter data.
 */
package app.dialog

import android.view.View
import live.dimo.iDimo.common.music.MusicLoader
import live.dimo.iDimo.entity.music.MusicResource
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.litepal.LitePal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.circles.ItemSorter

class MusicPickerBridge(
    val dialog: ListPanel,
    val mode: Int
) : ObservableOnSubscribe<Any>, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a MusicResource; another type throws ClassCastException.
        val resource = dialog.mAdapter.data[position] as MusicResource
        dialog.mAdapter.selectedPosition = position
        // Redraws all rows so the old and new selection both refresh.
        dialog.mAdapter.notifyDataSetChanged()
        dialog.onItemSelected?.invoke(resource)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                val list = LitePal.findAll(MusicResource::class.java)
                    .sortedWith(ItemSorter(8))
                // Panel mode 0 shows the stored tracks, sorted; other panel modes show device
                // tracks instead.
                if (dialog.mode == 0) {
                    emitter.onNext(list)
                } else {
                    // Flag tracks on the device that are already stored in the database
                    val localMusic = MusicLoader.getLocalMusic(dialog.activity)
                    // A device track is flagged when any stored track has the same musicId.
                    localMusic.forEach { web ->
                        list.forEach { local ->
                            if (web.musicId == local.musicId) {
                                web.saveLocal = 1
                                return@forEach
                            }
                        }
                    }
                    emitter.onNext(localMusic)
                }
            }

            else -> {
                // Store every track not saved yet and emit how many were stored
                var total = 0
                dialog.mAdapter.data.forEach { item ->
                    val it = item as MusicResource
                    // saveOrUpdate updates rows with this musicId, or inserts a row when none
                    // exist. Example: three tracks with one already saved gives total 2.
                    if (it.saveLocal == 0) {
                        it.saveTime = System.currentTimeMillis()
                        it.saveOrUpdate(
                            "musicId = ?",
                            it.musicId.toString()
                        )
                        total++
                    }
                    // Set on every item, so a second run stores nothing and emits 0.
                    it.saveLocal = 1
                }
                emitter.onNext(total)
            }
        }
    }
}
