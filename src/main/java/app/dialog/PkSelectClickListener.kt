/*
 * Handles two clicks in a PK setup dialog, chosen by mode. Mode 0 opens a picker of 5, 10, 30 and
 * 60 minute options, and its result goes to a ResultCallbackHandler holding this binding and
 * owner. Any other mode builds a PkParamsReq from the owner's state and passes it to
 * owner.callback.
 */
package app.dialog

import android.view.View
import nk.ResultCallbackHandler
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.DialogPkSelBinding
import live.dimo.iDimo.entity.pk.PkParamsReq

class PkSelectClickListener(
    private val owner: CountdownDialog,
    private val binding: DialogPkSelBinding,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val titles = arrayListOf<DialogItem>().apply {
                    add(DialogItem(owner.activity.getString(R.string.chat_room_pk_minute_5), 5))
                    add(DialogItem(owner.activity.getString(R.string.chat_room_pk_minute_10), 10))
                    add(DialogItem(owner.activity.getString(R.string.chat_room_pk_minute_30), 30))
                    add(DialogItem(owner.activity.getString(R.string.chat_room_pk_minute_60), 60))
                }
                MultiTypeDialog(owner.activity, titles, null).apply {
                    lazyHolder = ResultCallbackHandler(
                        10,
                        binding,
                        owner
                    )
                    show()
                }
            }
            else -> {
                // A request is sent only when owner reports ready and the time selector is
                // clickable; otherwise the click does nothing.
                if (owner.isReady() && binding.tvTimeSel.isClickable) {
                    // pkType is 1 when rbNN is checked, else 0, and the duration comes from
                    // owner.seconds.
                    val pkParamsReq = PkParamsReq(pkType = if (binding.rbNN.isChecked) 1 else 0, roomCode = owner.roomId, duration = owner.seconds)
                    // Member lists are filled only for pkType 1, and a seat with no userCode adds
                    // 0; for example, red codes 101 and null give [101, 0].
                    if (pkParamsReq.pkType == 1) {
                        pkParamsReq.redMembers = arrayListOf()
                        owner.redTeam().seats.forEach {
                            pkParamsReq.redMembers?.add(it.userCode ?: 0)
                        }
                        pkParamsReq.blueMembers = arrayListOf()
                        owner.blueTeam().seats.forEach {
                            pkParamsReq.blueMembers?.add(it.userCode ?: 0)
                        }
                    }
                    owner.callback?.invoke(owner, binding.tvTimeSel, pkParamsReq)
                }
            }
        }
    }
}
