package supplier

import live.dimo.iDimo.api.network.AdvApi

/** Creates the api client a home screen holds lazily; [kind] 2 is the adverts api. */
class ApiSupplier(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        2 -> AdvApi()
        else -> throw IllegalArgumentException("ApiSupplier kind $kind")
    }
}
