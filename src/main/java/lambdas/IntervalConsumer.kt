package lambdas

import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.ui.main.vm.MainViewModel

/**
 * A tick of a periodic timer; [kind] names the job. Kind 4 (MainViewModel's refresh, every
 * StartSetting.refreshHttpTime seconds): the start settings are fetched again, so switches and
 * versions changed on the server reach a running app.
 */
class IntervalConsumer(private val viewModel: MainViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(tick: Any?) {
        when (kind) {
            4 -> ConfigService.getInstance().getStartSetting(0L, true, null)
            else -> throw IllegalArgumentException("IntervalConsumer kind $kind")
        }
    }
}
