/*
 * Handles clicks for the egg dialog, with the mode fixed at construction. Mode 0 disposes the
 * owner's subscriptions and dismisses it. Any other mode treats the clicked view as an egg: it
 * sets the shared clicked flag, moves the hammer onto that egg and sends one seat draw request.
 * Success goes to ResultCallbackHandler, and errors go to EggCountdownCallback mode 0, which
 * clears the flag again.
 */
package app.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import nk.ResultCallbackHandler
import qi.ImageLoadCallback
import qj.SubscribeConsumer
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.isRtl

class EggHammerClickListener(
  private val owner: EggDialog,
  private val mode: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (mode) {
      0 -> run {
        owner.disposables().dispose()
        owner.dismiss()
      }
      else -> run {
        owner.requestDisposable?.dispose()
        // Only the first click passes until the flag is reset. Setting it also stops the hammer
        // from cycling between eggs.
        if (!owner.clicked.value.get()) {
          run {
            owner.clicked.value.set(true)
            // Place the hammer on the clicked egg
            owner.binding.ivHammer.layoutParams =
              ConstraintLayout.LayoutParams(owner.binding.ivHammer.layoutParams as ConstraintLayout.LayoutParams).also {
                // The clicked view must be non-null here, because its id is read with a non-null
                // assertion.
                it.topToTop = v!!.id
                if (isRtl()) {
                  it.startToStart = v.id
                } else {
                  it.endToEnd = v.id
                }
              }
            // Outside a room, or with no joined room code, the draw is sent with room id 0.
            val roomId = if (UserDataCenter.onRoom) {
              ChatRoomCenter.getInstance().getJoinRoomInfoValue()?.roomCode ?: 0
            } else {
              0
            }
            // The count is raised before the request is sent, so failed draws are counted too.
            owner.drawCount += 1
            owner.disposables().add(
              owner.prizeApi.value
                .onSeatDraw(1, roomId)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(ImageLoadCallback(owner, 6))
                .subscribe(SubscribeConsumer(15, ResultCallbackHandler(6, owner, v)), SubscribeConsumer(16, EggCountdownCallback(owner, 0)))
            )
          }
        }
      }
    }
  }
}
