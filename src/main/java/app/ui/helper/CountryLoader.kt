package app.ui.helper

import live.dimo.iDimo.entity.common.Country
import org.litepal.LitePal

internal class CountryLoader(private val onCreate: Boolean) : me.s_2<List<Country>> {

    override fun subscribe(emitter: me.r_2<List<Country>>) {
        // Emits one list, which is empty when onCreate is false or nothing is found. It never
        // completes.
        val finished = if (onCreate) LitePal.findAll(Country::class.java) else null
        emitter.onNext(finished ?: ArrayList())
    }
}
