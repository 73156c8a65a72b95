/*
 * Handles three callbacks for GmLuckyActivity, chosen by kind. Kind 0 ends the pull-to-refresh.
 * Kind 1 binds a GmLuckyLottery and restarts a once-per-second interval. Any other kind converts a
 * date string between the activity's input and output formats. The interval's disposable is kept
 * on the activity, so the next bind can dispose it, and is also added to the view model.
 */
package app.chatroom2

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import app.adapter.CountAdapter
import dispatch.DispatchLambda
import lambdas.ForwardingConsumer
import format.NumberFormatUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.ActivityGmLuckyBinding
import live.dimo.iDimo.entity.chatroom.GmLuckyLottery
import live.dimo.iDimo.ui.chatroom.GmLuckyActivity
import live.dimo.iDimo.ui.chatroom.vm.GmLuckyViewModel
import io.reactivex.Observable
import app.callback2.ResultCallback
import strings.StringResUtils

class GmLuckyCallback(
    val activity: GmLuckyActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(para: Any?): Any? {
        return when (kind) {
            0 -> {
                (activity.binding as ActivityGmLuckyBinding).refreshLayout.finishRefresh()
                Unit
            }
            1 -> {
                // A null lottery leaves the screen unchanged and starts no interval.
                val lotteryList = para as GmLuckyLottery?
                lotteryList?.let {
                    (activity.binding as ActivityGmLuckyBinding).run {
                        tvTotalDiamond.text = NumberFormatUtils.formatAmount(
                            0,
                            it.totalAmt ?: 0.0
                        )
                        tvMyProbability.text =
                            StringResUtils.formatStrByResId(activity, R.string.lucky_gift_prob, it.possibility ?: "")
                        // The first three partAmt entries fill the top slots, and missing ones
                        // show "0". The rest go to rankAdapter, so five entries leave two in the
                        // list.
                        val topList = LinkedList(it.partAmt ?: emptyList())
                        tvTop0.text = topList.pollFirst()?.toString() ?: "0"
                        tvTop1.text = topList.pollFirst()?.toString() ?: "0"
                        tvTop2.text = topList.pollFirst()?.toString() ?: "0"
                        (activity.rankAdapter.value as CountAdapter).setList(topList)
                    }
                    // Any earlier interval is disposed so only one runs per bind. The first tick
                    // comes at once because the delay is 0.
                    activity.countdownDisposable?.dispose()
                    val disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerIoToMain<Long>())
                        .subscribe(
                            ForwardingConsumer(DispatchLambda(12, activity, it), 6),
                            ForwardingConsumer(ResultCallback(17), 7)
                        )
                    activity.countdownDisposable = disposable
                    (activity.viewModel as GmLuckyViewModel).addDisposable(disposable)
                    activity.setDataLoaded(true)
                }
                Unit
            }
            else -> {
                // If parsing throws or returns null, the original string is returned unchanged.
                var time = para as String
                try {
                    activity.inputDateFormat.parse(time)
                        ?.let { time = activity.outputDateFormat.format(it) }
                } catch (e: Exception) {
                }
                time
            }
        }
    }
}
