package lambdas

import live.dimo.iDimo.common.GlobalParameter

/**
 * Supplies a value a screen or view model holds lazily; [kind] names which one.
 * Kind 0 (UserAreaViewModel): the area list cached from the login response.
 */
class ValueSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> GlobalParameter.areaList
        else -> throw IllegalArgumentException("ValueSupplier kind $kind")
    }
}
