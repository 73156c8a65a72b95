package callbacks

import io.reactivex.Observable
import live.dimo.iDimo.api.network.PrizeApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.SignInBean
import live.dimo.iDimo.entity.common.UpdateInfo
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.ui.main.vm.MainViewModel
import app.callback3.CallbackDispatcher
import app.dialog.ConfirmDialog
import app.dialog.PrizeDialog
import stack.ActivityStack

/**
 * MainViewModel's popup steps. Kind 0: the daily sign-in request (user/signInForLoginUser); kind
 * 5: its answer becomes the popup queue (popDraw, taskJoin, kingdomInfo, kingdomShare_n) posted to
 * resultLiveData, and its update offer is shown. Kind 1: the lottery prize list request; kind 2:
 * the lottery popup, whose closing shows the next queued popup; kind 3: a failed request skips to
 * the next popup.
 */
class MainPopupAction(private val viewModel: MainViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return UserApi().signInForLoginUser()
            1 -> return PrizeApi().prizeList()
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val wrapper = value as BaseResponseWrapper<List<DrawPrizeVO>>
                val activity = ActivityStack.getInstance().topActivity()
                if (!wrapper.success || activity == null) {
                    viewModel.dispatchPendingPops()
                } else {
                    val dialog = PrizeDialog(activity, wrapper.data)
                    dialog.setOnDismissListener { viewModel.dispatchPendingPops() }
                    dialog.show()
                }
            }
            3 -> {
                (value as Throwable).printStackTrace()
                viewModel.dispatchPendingPops()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val data = (value as BaseResponseWrapper<SignInBean>).data ?: return Unit
                TaskService.instance.taskPopStatus = data.taskPopStatus?.let { HashMap<String?, Boolean>(it) }
                val popData = HashMap<String, Any?>()
                if (data.popDraw == true) popData["popDraw"] = true
                if (data.taskPopStatus?.get("taskJoin") == true) popData["taskJoin"] = true
                data.kingdomInfo?.let { popData["kingdomInfo"] = it.type }
                data.kingdomShare?.forEachIndexed { index, share -> popData["kingdomShare_$index"] = share }
                if (popData.isNotEmpty()) viewModel.resultLiveData.postValue(popData)
                data.updateInfo?.takeIf { it.needUpdate == true }?.let { offerUpdate(it) }
            }
            else -> throw IllegalArgumentException("MainPopupAction kind $kind")
        }
        return Unit
    }

    /** The server's update offer: a prompt whose answer goes to CallbackDispatcher kind 1. */
    private fun offerUpdate(info: UpdateInfo) {
        val activity = ActivityStack.getInstance().topActivity() ?: return
        viewModel.pendingUpdate = info
        ConfirmDialog(activity).apply {
            title = info.title
            message = info.content
            cancelable = info.mustUpdate != true
            confirmListener = CallbackDispatcher(info, 1, activity, viewModel)
        }.show()
    }
}
