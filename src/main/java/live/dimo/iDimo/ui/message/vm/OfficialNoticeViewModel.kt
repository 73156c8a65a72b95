/*
 * Fetches one system conversation's notices and exposes them through systemNotices, which is the
 * same holder object as notices.
 */
package live.dimo.iDimo.ui.message.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.NoticeApi
import live.dimo.iDimo.app.utils.RxUtils

class OfficialNoticeViewModel : BaseViewModel() {

    private val noticeApi by lazy {
        RequestUtil.obtainService(NoticeApi::class.java)
    }

    private val notices = ObservableLiveData<Any?>()

    val systemNotices = notices

    val giftNotices = ObservableLiveData<Any?>()

    fun loadNotices(userId: Int, targetId: String) {
        // Only system02 and system03 map to a request; any other id returns without changing
        // either holder.
        val flow = when (targetId) {
            "system02" -> noticeApi.kingdomNotifyList(userId)
            "system03" -> noticeApi.giftNotifyList(userId)
            else -> return
        }
        e(flow.compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { giftNotices.value = Unit }
            .subscribe({ notices.value = it }, { notices.value = null }))
    }
}
