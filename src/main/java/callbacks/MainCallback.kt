package callbacks

import io.rong.imkit.manager.UnReadMessageManager
import live.dimo.iDimo.ui.main.vm.MainViewModel

/**
 * MainViewModel's listeners. Kinds 1 and 2 (the kingdom info and kingdom share popups): once the
 * popup is done, the next queued popup shows. Kind 4 (created lazily through invoke()): the
 * observer of the unread private and system message count, which goes to unreadLiveData (the
 * Messages tab badge).
 */
class MainCallback(private val viewModel: MainViewModel, private val kind: Int) :
    () -> Any?, (Any?) -> Any?, UnReadMessageManager.IUnReadMessageObserver {

    override fun invoke(): Any? {
        if (kind != 4) throw IllegalArgumentException("MainCallback kind $kind")
        return this
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1, 2 -> viewModel.dispatchPendingPops()
            else -> throw IllegalArgumentException("MainCallback kind $kind")
        }
        return Unit
    }

    override fun onCountChanged(count: Int) {
        if (kind != 4) throw IllegalArgumentException("MainCallback kind $kind")
        viewModel.unreadLiveData.postValue(count)
    }
}
