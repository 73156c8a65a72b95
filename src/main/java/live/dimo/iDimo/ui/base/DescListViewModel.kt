/*
 * Fetches descriptions for an id list once and keeps the result in descListLiveData; later calls
 * send the kept value again instead of making another request.
 */
package live.dimo.iDimo.ui.base

import android.view.View

import com.jess.arms.vm.BaseViewModel

import livedata.ObservableLiveData

import live.dimo.iDimo.api.network.BaseApi
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.app.utils.RxUtils

class DescListViewModel : BaseViewModel() {

    private val commonApi: CommonApi by lazy {
        CommonApi()
    }

    val descListLiveData by lazy { ObservableLiveData<Any?>() }

    fun loadDescriptions(loadingView: View?, idList: String) {
        // Setting the same value again notifies observers once more; while a value is held, idList
        // is ignored.
        if (descListLiveData.value != null) {
            descListLiveData.setValue(descListLiveData.value)
            return
        }
        // loadingView stays unclickable until doFinally restores it, after either success or
        // error.
        loadingView?.isClickable = false
        e(commonApi.listDescription(idList)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { loadingView?.isClickable = true }
            .subscribe({
                val data = it.data
                descListLiveData.setValue(data)
            }, {
                // 请求异常
            }))
    }
}
