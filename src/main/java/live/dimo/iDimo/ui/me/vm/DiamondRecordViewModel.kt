package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.DiamondRecordResultHandler
import app.callbacks.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.my.KVMap
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.entity.my.UserDiamondListResp

/**
 * Bill records of the wallet (pageType 1), the kingdom earnings (2) and the coins (5), with their categories and the
 * coin total.
 */
class DiamondRecordViewModel : BaseViewModel() {
    val api: WalletApi by lazy { WalletApi.getInstance() }
    /** A page of records; null after an error. */
    @JvmField val recordData = MutableLiveData<BasePageInfoList<UserDiamondListResp>?>()
    /** The record categories of the filter. */
    @JvmField val recordListData = lazy { MutableLiveData<List<KVMap>?>() }
    /** The coin total of the filtered records. */
    @JvmField val recordDetailData = lazy { MutableLiveData<Double?>() }
    /** Set when a page request ends. */
    val finishEvent = MutableLiveData<Boolean?>()

    fun loadRecords(req: RecordReq, pageType: Int) {
        val request = when (pageType) {
            2 -> api.kingdomList(req)
            5 -> api.billCmList(req)
            else -> api.walletList(req)
        }
        addDisposable(
            request.compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(CallbackDispatcher(this, 18))
                .subscribe({ DiamondRecordResultHandler(this, 5).invoke(it) }, { DiamondRecordResultHandler(this, 0).invoke(it) })
        )
        // The coin records show the total of the filter above the list, fetched with the first page.
        if (pageType == 5 && (req.pageNo ?: 0) <= 1) loadTotal(req)
    }

    fun loadTotal(req: RecordReq) {
        addDisposable(
            api.cmTotal(req).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ DiamondRecordResultHandler(this, 3).invoke(it) }, { DiamondRecordResultHandler(this, 4).invoke(it) })
        )
    }

    /** Categories of the record [type] (the page type). */
    fun loadCategories(type: Int) {
        addDisposable(
            api.categoryList(type).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ DiamondRecordResultHandler(this, 1).invoke(it) }, { DiamondRecordResultHandler(this, 2).invoke(it) })
        )
    }
}
