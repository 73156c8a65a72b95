package lazyfactory

import live.dimo.iDimo.app.utils.LitePalUtil

/**
 * Creates a value a home list holds lazily; [kind] names which one.
 * Kind 15: how many seconds the recommend list may stay unseen before it reloads by itself (StartSetting
 * rcmdRefInterval; 0, no reload, when unset or not a number).
 */
class LazyValueFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        15 -> LitePalUtil.getStartSetting()?.rcmdRefInterval?.trim()?.toIntOrNull() ?: 0
        else -> throw IllegalArgumentException("LazyValueFactory kind $kind")
    }
}
