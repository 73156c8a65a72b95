package lambdas

import live.dimo.iDimo.ui.main.vm.MainViewModel

/**
 * Kind 0 (MainViewModel.startCountdown): when the countdown of [seconds] ends, the next queued
 * main-screen popup shows.
 */
class GameJoinConsumer(private val viewModel: MainViewModel, private val seconds: Long, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.dispatchPendingPops()
            else -> throw IllegalArgumentException("GameJoinConsumer kind $kind")
        }
    }
}
