package app.dialog

import java.util.concurrent.atomic.AtomicBoolean
import live.dimo.iDimo.api.network.LuckyApi

/**
 * First-use values of the lucky-bag dialog's lazy fields: [kind] 5 the lucky-bag API, any other
 * kind the "grab request running" flag, initially off.
 */
class DialogLazyInit(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> LuckyApi()
        else -> AtomicBoolean(false)
    }
}
