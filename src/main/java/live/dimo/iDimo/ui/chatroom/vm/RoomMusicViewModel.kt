/*
 * Holds the room playlist, also exposed as playlistEvents, which is the same object, and the
 * current, possibly null, MusicResource; musicApi is a new RoomApi.
 */
package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.entity.music.MusicResource

class RoomMusicViewModel : BaseViewModel() {

    private val musicApi by lazy {
        RoomApi()
    }

    val playlistLiveData = ObservableLiveData<MutableList<MusicResource>>()
    val playlistEvents = playlistLiveData

    val musicStateLiveData = ObservableLiveData<MusicResource?>()
}
