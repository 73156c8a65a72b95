package dispatch

import areas.AreaAdapter

/**
 * Creates an adapter a screen holds lazily; [kind] names which one.
 * Kind 12: UserAreaActivity's area list.
 */
class AdapterInitializer<T>(private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        12 -> AreaAdapter()
        else -> throw IllegalArgumentException("AdapterInitializer kind $kind")
    } as T
}
