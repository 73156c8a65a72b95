/*
 * Shows a lucky bag's sender avatar, reward type icon and amount in a centered dialog, and drives
 * it with two Rx streams. A one-second interval starting at once feeds LuckyBagTickAction mode 0
 * on the main thread. When delaySeconds is positive, a one-shot timer feeds LuckyBagTickAction
 * mode 1 after that delay. Both subscriptions are disposed when the dialog leaves the window.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.AdvActionConsumer
import app.image.ImageLoader
import qj.SubscribeConsumer
import density.DensityUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.DialogLuckyBagTimeBinding
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LuckyBagTimeDialog(
  val activity: Activity,
  val luckyBag: RoomLuckyBagInfo,
  private val delaySeconds: Int,
) : BaseDialog(activity) {

  lateinit var binding: DialogLuckyBagTimeBinding
  private var pollDisposable: Disposable? = null
  private var timerDisposable: Disposable? = null
  var rootLayout: ConstraintLayout? = null
  val defaultAction = AdvActionConsumer(23)

  override fun createContentView(): View {
    binding = DialogLuckyBagTimeBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun bindData() {
    val borderColor = Color.parseColor("#FFFFEC7B")
    val borderWidth = DensityUtils.dp2px(activity, 2f)

    ImageLoader.loadAvatarBorder(
      binding.svUser,
      luckyBag.senderAvatar,
      borderColor,
      borderWidth
    )

    // divideType 1 selects the like icon. Every other value falls back to the diamond icon.
    binding.ivType.setImageResource(
      if (luckyBag.divideType == 1) R.drawable.ic_luckybag_time_like else R.drawable.ic_luckybag_time_diamond
    )

    binding.tvDiamondValue.text = luckyBag.amount.toString()


    // Disposing any earlier subscription first keeps a repeated bindData from running two
    // intervals at once.
    pollDisposable?.dispose()
    pollDisposable = Observable.interval(0,1L, TimeUnit.SECONDS)
      .compose(RxUtils.rxSchedulerIoToMain())
      .subscribe(SubscribeConsumer(25,LuckyBagTickAction(this,0)), ErrorConsumer(0,AdvActionConsumer(24)))

    // With a zero or negative delay no timer starts, so mode 1 never fires.
    if (delaySeconds > 0) {
      timerDisposable?.dispose()
      // Observable.timer emits on the computation scheduler, so the result is moved to the main
      // thread before it reaches the views.
      timerDisposable = Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(SubscribeConsumer(26,LuckyBagTickAction(this,1)))
    }
  }

  override fun onDetachedFromWindow() {
    pollDisposable?.dispose()
    timerDisposable?.dispose()
    timerDisposable = null
    super.onDetachedFromWindow()
  }

  override fun getGravity(): Int = Gravity.CENTER

  override fun getWindowAnimations(): Int = 0

}
