/*
 * Handles taps on two overlay entries: action type 0 opens rocket information, while any other
 * type opens the lucky bag countdown dialog for the RoomLuckyBagInfo stored in the tapped view's
 * tag. For rocket taps it reads the room's cached rocket config, may refresh it through RocketApi
 * on the view model, and runs RocketInfoCallback when that request finishes or when no request is
 * made.
 */
package app.chatroom3

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import app.action.AdvActionConsumer
import app.dialog.LuckyBagTimeDialog
import app.dialog.RocketInfoDialog
import callback.CallbackAction
import live.dimo.iDimo.api.network.RocketApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo

class ActionClickListener (
    val controller: FloatOverlayController,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val loading = controller.fixedSizeLazy.value as AtomicBoolean
                // The shared AtomicBoolean is set before any work, so further taps do nothing
                // while it stays true; this method never clears it.
                if (!loading.get()) {
                    loading.set(true)
                    val rocketInfo = ChatRoomCenter.getInstance().getJoinRoomInfoValue()?.roomRocketInfo
                    // True when the room info, its rocket info or its config list is null, or when
                    // the list is empty.
                    val configEmpty = rocketInfo?.rocketConfigList.isNullOrEmpty()
                    val viewModel = controller.viewModel
                    if (viewModel != null) {
                        val callBack = RocketInfoCallback(configEmpty, controller)
                        val roomCode = viewModel.getRoomInfo().roomCode ?: 0
                        // A null room code becomes 0, so both a missing code and a non-positive
                        // code skip the network call and run the callback at once.
                        if (roomCode <= 0) {
                            callBack.invoke()
                        } else {
                            val rocketApiLazy = viewModel.rocketApiLazy
                            viewModel.addDisposable(
                                (rocketApiLazy.value as RocketApi).getInfo(roomCode)
                                    .compose(RxUtils.rxSchedulerIoToMain())
                                    .doFinally(CallbackAction(callBack, 16))
                                    .subscribe(
                                        IndexedConsumer(26, AdvActionConsumer(17)),
                                        (rocketApiLazy.value as RocketApi).onError,
                                    )
                            )
                        }
                    }
                    // This runs whatever happens to the request, so a cached config shows the
                    // dialog at once; it is also reached when the view model is null.
                    if (!configEmpty) {
                        RocketInfoDialog(controller.activity).show()
                    }
                }
            }

            else -> {
                val luckyBagInfo = v.getTag()
                if (luckyBagInfo is RoomLuckyBagInfo) {
                    LuckyBagTimeDialog(controller.activity, luckyBagInfo, 0).show()
                }
            }
        }
    }
}
