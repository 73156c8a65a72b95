/*
 * Handles toggles on the greeting list's settings switches. Only the entry whose key is "1" sends
 * switchHiRemind with the new value, on an IO scheduler with results on the main thread. Success
 * and error go to wrapped consumers, and a finally action receives the view and the caller's
 * callback.
 */
package app.chat.ui2

import android.view.View

import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.ui.message.GreetListActivity
import live.dimo.iDimo.ui.message.vm.GreetListViewModel

import app.callback2.SwitchResultCallback

import app.consumers.ErrorCallback

import app.dispatch2.FinallyAction

import nk.RxConsumer

/**
 * 打招呼消息提醒开关切换回调
 */
class HiRemindSwitcher constructor(
    val activity: GreetListActivity
) : (View, Boolean, DescriptionVO, Function1<*, *>) -> Unit {
    override operator fun invoke(
        view: View,
        booleanValue: Boolean,
        vo: DescriptionVO,
        callback: Function1<*, *>
    ) {
        // Any other key does nothing, and the view stays clickable.
        if (vo.key == "1") {
            val viewModel = activity.viewModel as GreetListViewModel
            // Disabling the view before subscribing stops a second toggle while the request is in
            // flight; this class never re-enables it and hands the view to the doFinally action.
            view?.isClickable = false
            val disposable =
                (viewModel.greetRepo as UserApi).switchHiRemind(booleanValue)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally(FinallyAction(4, view, callback))
                    .subscribe(
                        RxConsumer(7, SwitchResultCallback(booleanValue, 1)),
                        RxConsumer(8, ErrorCallback(viewModel, 12))
                    )
            viewModel.e(disposable)
        }
    }
}
