package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData

class RoomMusicViewModel : BaseViewModel() {

    private val musicApi by lazy {
        mRepositoryManager.createRetrofitService(RoomMusicApi::class.java)
    }

    val playlistLiveData = ObservableLiveData<MutableList<MusicMsgResponse>>()
    /**
     * An alias of playlistLiveData. A value set through either name reaches observers of both.
     */
    val playlistEvents = playlistLiveData

    val musicStateLiveData = ObservableLiveData<MusicEventResponse>()
}
