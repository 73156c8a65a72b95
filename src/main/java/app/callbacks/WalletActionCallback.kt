/*
 * Runs one of two actions for an activity, with kind picking the branch and the three arguments
 * cast to that branch's types. Kind 0 creates a recharge order from a MyWalletActivity and hands
 * the response to CallbackDispatcher. Any other kind asks the ChatroomActivity's view model to
 * toggle PK. A mismatched activity or argument type makes the cast throw.
 */
package app.callbacks

import android.app.Dialog
import android.view.View
import app.callback3.CallbackDispatcher
import app.callback4.DelegatingConsumer
import com.jess.arms.base.BaseActivity
import dispatch.DoFinallyAction
import live.dimo.iDimo.api.network.RechargeApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.pk.PkParamsReq
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.ItemInApp
import live.dimo.iDimo.entity.recharge.RechargeType
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.ui.me.MyWalletActivity
import live.dimo.iDimo.ui.me.vm.MyWalletViewModel

class WalletActionCallback(val activity: BaseActivity<*, *>, val kind: Int) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val rechargeView = p0 as View?
        val rechargeType = p1 as RechargeType<*>
        val rechargeItem = p2 as ItemInApp
        val defaultPageType = MyWalletActivity.DEFAULT_PAGE_TYPE
        // The room code is sent only while the user is in a room; outside a room, or when there is
        // no room info, the order carries 0.
        val roomId = if (!UserDataCenter.onRoom) {
          null
        } else {
          ChatRoomCenter.instance.joinRoomInfoValue?.roomCode
        }

        val createOrderReq = CreateOrderReq(
          rechargeType.id,
          (activity as MyWalletActivity).rechargeChannel,
          rechargeItem.productId,
          roomId ?: 0
        )

        val mViewModel = activity.d as MyWalletViewModel
        val payType = rechargeType.payType
        // The button is made unclickable before the request, and the request's finally step
        // receives the same view through DoFinallyAction.
        rechargeView?.isClickable = false
        val apiLazy = mViewModel.apiLazy
        val createOrder = (apiLazy.value as RechargeApi).createOrder(createOrderReq)
          .compose(RxUtils.rxSchedulerIoToMain())
          .doFinally(DoFinallyAction(14, rechargeView))
        val orderCallback = CallbackDispatcher(payType, 7, createOrderReq, mViewModel)
        // The order response goes through DelegatingConsumer to orderCallback, and errors go to
        // the API's onError handler.
        mViewModel.addDisposable(
          createOrder.subscribe(DelegatingConsumer(26, orderCallback), (apiLazy.value as RechargeApi).onError)
        )
      }
      else -> {
        val confirmDialog = p0 as Dialog
        val btView = p1 as View
        val pkParamsReq = p2 as PkParamsReq

        val defaultValue = ChatroomActivity.defaultValue
        val mViewModel = (activity as ChatroomActivity).d as ChatroomViewModel

        // The dialog, button and request are passed through unchanged, with true as the last
        // argument.
        mViewModel.togglePk(confirmDialog, btView, pkParamsReq, true)
      }
    }
  }
}
