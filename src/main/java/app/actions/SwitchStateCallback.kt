package app.actions

import android.widget.CompoundButton
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper

/**
 * Result of a settings switch request; [kind] 0: the Me tab's hide-in-room switch. On success the
 * cached asset info takes the requested [checked] value; on failure the server's message is shown.
 */
class SwitchStateCallback(private val view: CompoundButton, private val checked: Boolean, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        val wrapper = result as BaseResponseWrapper<*>
        if (wrapper.success) {
            UserDataCenter.myAssert?.hideInRoom = checked
        } else {
            showToast(wrapper.errorMessage)
        }
        return Unit
    }
}
