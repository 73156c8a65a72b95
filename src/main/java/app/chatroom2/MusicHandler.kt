/*
 * Works with RoomMusicListFragment's music list in two ways. As a child-click listener, it saves
 * one adapter item through LitePal when its download view is clicked. As an ObservableOnSubscribe,
 * type 1 saves every unsaved adapter item and emits how many it saved. Any other type loads the
 * device's local music, marks the entries already stored in LitePal, and emits that list.
 */
package app.chatroom2

import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.common.music.MusicLoader
import live.dimo.iDimo.entity.music.MusicResource
import org.litepal.LitePal

class MusicHandler(private val owner: RoomMusicListFragment, private val type: Int) : com.chad.library.adapter.base.listener.OnItemChildClickListener,
    io.reactivex.ObservableOnSubscribe<Any> {
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(owner) {
            val data = mAdapter.data[position] as MusicResource
            if (view.id == R.id.layer_download) {
                // saveLocal 0 marks an item that is not stored yet; it gets a fresh saveTime and
                // is upserted by musicId.
                if (data.saveLocal == 0) {
                    data.apply {
                        saveTime = System.currentTimeMillis()
                        saveOrUpdate("musicId = ?", musicId.toString())
                        onSaveCallback?.invoke(this)
                    }
                }
                // Set on every download click, even when the item was already saved.
                data.saveLocal = 1
            }
            // Refreshes the list for a click on any child view, not only the download view.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        when (type) {
            1 -> {
                with(owner) {
                    var count = 0
                    mAdapter.data.forEach {
                        it as MusicResource
                        if (it.saveLocal == 0) {
                            it.apply {
                                saveTime = System.currentTimeMillis()
                                saveOrUpdate("musicId = ?", musicId.toString())
                            }
                            // Only items that were newly saved are counted; with 5 items of which
                            // 2 were saved before, the emitted count is 3.
                            count++
                        }
                        it.saveLocal = 1
                    }
                    emitter.onNext(count)
                }
            }
            else -> {
                // Each device track is compared with every stored record by musicId.
                val histories = LitePal.findAll(MusicResource::class.java).sortedByDescending { it.saveTime }

                val data = MusicLoader.getLocalMusic(owner.requireContext())
                data.forEach { music ->
                    histories.forEach { saved ->
                        if (music.musicId == saved.musicId) {
                            music.saveLocal = 1
                            // This ends only the current call of the inner lambda, so the
                            // remaining records are still checked; a track is marked once any of
                            // them matches.
                            return@forEach
                        }
                    }
                }
                emitter.onNext(data)
            }
        }

    }
}
