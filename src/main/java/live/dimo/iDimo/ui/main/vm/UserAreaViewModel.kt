/*
 * Sends the user's area choice during the login flow and routes the answer through the same kind
 * of Rx chain as the login itself. selectArea takes either a cached answer or the userSelectArea
 * request as its source. It then runs the SeatClearAction and ClickDispatcher steps before the
 * UserAreaCallback consumers on the main thread. The area list for the picker is held in areas.
 */
package live.dimo.iDimo.ui.main.vm

import app.dispatch2.DispatchCallback
import android.view.View
import lambdas.ForwardingConsumer
import lambdas.SeatClearAction
import lambdas.UserAreaCallback
import lambdas.ValueSupplier
import callbacks.ViewClickAction
import com.jess.arms.vm.BaseViewModel
import loading.DialogHolder
import factory.LazyValueFactory
import handler.ItemClickHandler
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import app.chat.ui.ClickDispatcher
import io.reactivex.Observable
import androidx.lifecycle.MutableLiveData
import live.dimo.iDimo.entity.union.AreaVO

class UserAreaViewModel : BaseViewModel() {
    /**
     * When non-null, selectArea builds its source with Observable.create instead of calling
     * userSelectArea.
     */
    var cachedResponse: BaseResponseWrapper<*>? = null

    /**
     * Built on first access and cast to LoginUnionApi; repository returns this same instance.
     */
    val loginUnionApi: LoginUnionApi by lazy {
        LazyValueFactory(29).invoke() as LoginUnionApi
    }

    private val suppliedValue by lazy { ValueSupplier(0).invoke() }

    /** The areas the user can pick from. */
    val areas = MutableLiveData<List<AreaVO>?>()

    /** The requests of the login flow. */
    fun repository(): LoginUnionApi = loginUnionApi

    /**
     * A null request does nothing, not even the loading dialog. invitedAreaId is sent in the
     * request and passed to the success callback, while bindingAreaId only reaches
     * SeatClearAction. Both callbacks share finishAction, which is tied to the view and may hold
     * null.
     */
    fun selectArea(view: View?, loginRequest: LoginRequest?, invitedAreaId: Int, bindingAreaId: Int) {
        if (loginRequest == null) return

        DialogHolder.showLoading()
        view?.isClickable = false

        val finishAction = ViewClickAction(1, view)
        val source: Observable<BaseResponseWrapper<LoginResp>> = if (cachedResponse != null) {
            @Suppress("UNCHECKED_CAST")
            (Observable.create(ItemClickHandler(this, 22)) as Observable<BaseResponseWrapper<LoginResp>>)
        } else {
            loginUnionApi.userSelectArea(
                loginRequest.type ?: "",
                loginRequest.unionId ?: "",
                invitedAreaId
            )
        }
        // Uses the same finally step, DispatchCallback(12), as LoginBaseViewModel.doLogin.
        e(
            source
                .flatMap(SeatClearAction(this, bindingAreaId, loginRequest))
                .flatMap(ClickDispatcher(3, loginRequest, this))
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(DispatchCallback(12))
                .subscribe(
                    ForwardingConsumer(UserAreaCallback(invitedAreaId, finishAction, this), 11),
                    ForwardingConsumer(UserAreaCallback(finishAction, this), 12)
                )
        )
    }
}
