package dispatch

import live.dimo.iDimo.api.network.KingdomApi
import livedata.ObservableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Creates the lazily built members of the kingdom invitation and kingdom rank view models: [kind] 0 the kingdom
 * API, 7 the in-flight flag, every other kind a fresh ObservableLiveData.
 */
class InvitationLazyFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> KingdomApi()
        7 -> AtomicBoolean(false)
        else -> ObservableLiveData<Any?>()
    }
}
