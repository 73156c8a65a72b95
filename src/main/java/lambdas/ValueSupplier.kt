package lambdas

import app.click.LevelVipAdapter
import app.click.PowerAdapter
import app.click.TaskAdapter
import live.dimo.iDimo.common.GlobalParameter

/**
 * Supplies a value a screen or view model holds lazily; [kind] names which one.
 * Kind 0 (UserAreaViewModel): the area list cached from the login response.
 * Kinds 17 and 18 (LevelRichActivity): the benefits and task adapters; kind 19 (LevelVIPActivity):
 * the privileges adapter.
 */
class ValueSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> GlobalParameter.areaList
        17 -> PowerAdapter()
        18 -> TaskAdapter()
        19 -> LevelVipAdapter()
        else -> throw IllegalArgumentException("ValueSupplier kind $kind")
    }
}
