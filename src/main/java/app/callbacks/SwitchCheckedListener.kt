package app.callbacks

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import live.dimo.iDimo.app.utils.RxUtils
import app.dialog.MultiTypeDialog
import app.actions.DialogCallback
import app.actions.LambdaConsumer
import app.actions.SwitchStateCallback
import app.handlers.ErrorCallback

/** HomeMeFragment 与 MultiTypeDialog 的开关 onCheckedChanged 回调. */
class SwitchCheckedListener(private val owner: Any, private val branch: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (branch) {
            0 -> {
                val this_ = owner as HomeMeFragment

                val viewModel = this_.viewModel
                // The switch stays unclickable until the request finishes, so toggles cannot
                // overlap.
                buttonView.isClickable = false
                val observable = viewModel.userDetailApi.value.switchHideInRoom(isChecked)
                    .compose(RxUtils.rxSchedulerIoToMain()).doFinally(RxFinallyAction(buttonView, 20))
                // Receives the requested isChecked value together with the switch, so the result
                // can be matched to that toggle.
                val onResult = SwitchStateCallback(buttonView, isChecked, 0)
                val onNext = LambdaConsumer(5, onResult)
                val onFailure = ErrorCallback(15, buttonView, viewModel)
                viewModel.addDisposable(observable.subscribe(onNext, LambdaConsumer(6, onFailure)))
            }
            else -> {
                // The tag must be an Int row position. A missing or non-Int tag becomes -1 and the
                // change is ignored.
                val position = buttonView.tag as? Int ?: -1

                if (position >= 0) {
                    val this_ = owner as MultiTypeDialog

                    val descriptionVO = this_.content.value.data[position]
                    // Only SwitchCompat views reach lazyHolder. A null lazyHolder makes the change
                    // a no-op.
                    if (buttonView is SwitchCompat) {
                        this_.lazyHolder?.invoke(buttonView, buttonView.isChecked, descriptionVO, DialogCallback(this_, 20))
                    }
                }
            }
        }
    }
}
