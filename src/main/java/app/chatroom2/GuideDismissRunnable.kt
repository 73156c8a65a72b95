package app.chatroom2

import kotlin.jvm.internal.Ref
import live.dimo.iDimo.api.config.GlobalHttpHandlerImpl
import live.dimo.iDimo.widget.guideview.GuideView

class GuideDismissRunnable(val objectRef: Ref.ObjectRef<Any?>, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 dismisses the held guide view if one is set. Other kinds pass the whole ref to
        // the error toast.
        when (kind) {
            0 -> {
                val guideView = objectRef.element as GuideView?
                guideView?.dismiss()
            }
            else -> GlobalHttpHandlerImpl.showErrorToast(objectRef)
        }
    }
}
