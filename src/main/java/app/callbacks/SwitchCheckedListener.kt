/*
 * Handles switch toggles for two owners, with the branch choosing which one. Branch 0 sends
 * HomeMeFragment's new hide-in-room value through its user detail API and blocks the switch until
 * the request ends. Any other branch finds a DescriptionVO in a MultiTypeDialog's adapter using
 * the switch's tag as the position, then passes it with the checked state to the dialog's
 * lazyHolder handler.
 */
package app.callbacks

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import live.dimo.iDimo.app.utils.RxUtils
import app.dialog.MultiTypeDialog
import app.actions.DialogCallback
import nk.RxConsumer
import app.actions.SwitchStateCallback
import app.consumers.ErrorCallback
import app.dispatch2.FinallyAction
import app.dialog.DescriptionAdapter
import android.view.View
import live.dimo.iDimo.entity.common.DescriptionVO

/** HomeMeFragment 与 MultiTypeDialog 的开关 onCheckedChanged 回调. */
class SwitchCheckedListener(private val owner: Any, private val branch: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (branch) {
            0 -> {
                val this_ = owner as HomeMeFragment

                val viewModel = this_.viewModel
                // Taps are blocked while the request is pending, and doFinally passes the switch
                // to FinallyAction after success, error or disposal.
                buttonView.isClickable = false
                val observable = viewModel.userDetailApi.value.switchHideInRoom(isChecked)
                    .compose(RxUtils.rxSchedulerIoToMain()).doFinally(FinallyAction(4, buttonView))
                // The requested state and the switch go to SwitchStateCallback for results, and
                // failures go to ErrorCallback branch 15, each wrapped in its own RxConsumer.
                val onResult = SwitchStateCallback(buttonView, isChecked, 0)
                val onNext = RxConsumer(5, onResult)
                val onFailure = ErrorCallback(viewModel, 15)
                viewModel.addDisposable(observable.subscribe(onNext, RxConsumer(6, onFailure)))
            }
            else -> {
                // A missing tag or one that is not an Int becomes -1, which skips the handler
                // entirely.
                val position = buttonView.tag as? Int ?: -1

                if (position >= 0) {
                    val this_ = owner as MultiTypeDialog

                    // The tag has to be a valid index into the adapter's data, because the list is
                    // indexed directly.
                    val descriptionVO = (this_.ext2 as Lazy<DescriptionAdapter>).value.data[position]
                    // Only a SwitchCompat reaches the handler, and its current isChecked is passed
                    // rather than the callback argument. A null lazyHolder is skipped by the safe
                    // call.
                    if (buttonView is SwitchCompat) {
                        (this_.lazyHolder as ((View, Boolean, DescriptionVO, Function1<*, *>) -> Unit)?)?.invoke(buttonView, buttonView.isChecked, descriptionVO, DialogCallback(this_, 20))
                    }
                }
            }
        }
    }
}
