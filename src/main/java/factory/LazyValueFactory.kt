/*
 * Maps kind to a new request helper, except 24 and 25, which return ConfigService.getInstance(),
 * and 26, a CountryApi proxy from BaseApi's Retrofit. Any unlisted kind throws
 * IllegalArgumentException, so a new lazy member needs its kind added here.
 */
package factory

import live.dimo.iDimo.api.network.BaseApi
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.CountryApi
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.api.network.LoginApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.api.network.TaskApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.service.ConfigService

/**
 * Creates the request helper (or the config service) a view model holds lazily; [kind] names which one.
 */
class LazyValueFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        20 -> LoginApi()
        21, 29 -> LoginUnionApi()
        22 -> TaskApi()
        23 -> KingdomApi()
        24, 25 -> ConfigService.getInstance()
        26 -> BaseApi.getRetrofit().create(CountryApi::class.java)
        27 -> UserApi()
        28 -> CommonApi()
        else -> throw IllegalArgumentException("LazyValueFactory kind $kind")
    }
}
