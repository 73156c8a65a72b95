/*
 * Holds live data for a RankItem list, also exposed as messageEvents, which is the same object,
 * and for a GmLuckyLottery; luckyApi is RoomApi.instance.
 */
package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.entity.chatroom.GmLuckyLottery
import live.dimo.iDimo.entity.rank.RankItem

class GmLuckyViewModel : BaseViewModel() {

    private val luckyApi by lazy {
        RoomApi.instance
    }

    val messageLiveData = ObservableLiveData<MutableList<RankItem>>()
    val messageEvents = messageLiveData

    val luckyLiveData = ObservableLiveData<GmLuckyLottery>()

}
