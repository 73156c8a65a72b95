package live.dimo.iDimo.ui.me.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback4.DressUpCallback
import app.callbacks.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.DressUpApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.dress.DressUpVO

/**
 * One dress-up tab: the store page by page (dressup/store), the own items (dressup/myDressup), buying and wearing.
 */
class DressUpViewModel : BaseViewModel() {
    private val api by lazy { DressUpApi() }
    /** Set when a store page request ends. */
    val refreshFinish = MutableLiveData<Boolean?>()
    /** A page of the store (BasePageInfoList of DressUpVO). */
    val pageData = MutableLiveData<Any?>()
    /** The own items of the tab (list of DressUpVO). */
    val topListData = MutableLiveData<Any?>()
    /** True after an item was worn or taken off. */
    val updateSuccess = MutableLiveData<Boolean?>()
    /** True after an item was bought. */
    val operateSuccess = MutableLiveData<Boolean?>()

    // The same data under the names the result callbacks use.
    val finishEvent: MutableLiveData<Boolean?> get() = refreshFinish
    val applyResultLiveData: MutableLiveData<Boolean?> get() = operateSuccess
    val wearResultLiveData: MutableLiveData<Boolean?> get() = updateSuccess
    val dressListLiveData: MutableLiveData<Any?> get() = topListData
    val propListLiveData: MutableLiveData<Any?> get() = pageData

    fun dressUpApi(): DressUpApi = api

    fun loadPageList(type: Int, page: Int) {
        addDisposable(
            api.store(type, page).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(CallbackDispatcher(this, 19))
                .subscribe({
                    if (it.success) pageData.value = it.data else showToast(it.errorMessage)
                }, api.onError)
        )
    }

    fun loadTopList(type: Int, page: Int) {
        addDisposable(
            api.myDressup(type, page).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) topListData.value = it.data else showToast(it.errorMessage)
                }, api.onError)
        )
    }

    /** Buys [item]. */
    fun purchase(view: View?, item: DressUpVO) {
        view?.isClickable = false
        addDisposable(
            api.purchase(item.id ?: 0).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { view?.isClickable = true }
                .subscribe({ DressUpCallback(this, 0).invoke(it) }, api.onError)
        )
    }

    /** Wears [item] in slot [type], or takes the worn item of the slot off when [wear] is false (id 0). */
    fun wearItem(view: View?, type: Int, wear: Boolean, item: DressUpVO) {
        view?.isClickable = false
        addDisposable(
            api.wear(type, if (wear) item.id ?: 0 else 0).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { view?.isClickable = true }
                .subscribe({ DressUpCallback(this, 1).invoke(it) }, api.onError)
        )
    }
}
