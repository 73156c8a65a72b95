/*
 * Supplies the stored country list to an RxJava subscriber as one onNext emission, and reads the
 * local database only when built with onCreate true.
 */
package app.ui.helper

import live.dimo.iDimo.entity.common.Country
import org.litepal.LitePal

internal class CountryLoader(private val onCreate: Boolean) : io.reactivex.ObservableOnSubscribe<List<Country>> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<List<Country>>) {
        // With onCreate false, or a null result, an empty list is emitted instead.
        val finished = if (onCreate) LitePal.findAll(Country::class.java) else null
        emitter.onNext(finished ?: ArrayList())
    }
}
