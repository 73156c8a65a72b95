package app.chatroom2

import kotlin.jvm.internal.Ref
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.widget.guideview.GuideView

class GuideDismissRunnable(val objectRef: Ref.ObjectRef<Any?>, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 dismisses the held guide view if one is set. Other kinds toast the held error
        // message.
        when (kind) {
            0 -> {
                val guideView = objectRef.element as GuideView?
                guideView?.dismiss()
            }
            else -> showToast(objectRef.element)
        }
    }
}
