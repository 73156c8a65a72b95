/*
 * Loads the country list for the UI. A CountryLoader source is read after a delay on the io
 * scheduler, and its items are appended to the shared countries list, which is then posted to
 * countryLiveData. When the loader yields nothing, the list is requested from the server through
 * LoginUnionApi, and the response goes to a CountryResponseHandler built with this view model.
 */
package live.dimo.iDimo.ui.base

import com.jess.arms.vm.BaseViewModel

import livedata.ObservableLiveData

import app.ui.helper.CountryLoader
import app.ui.helper.CountryResponseHandler

import io.reactivex.schedulers.Schedulers

import io.reactivex.Observable

import live.dimo.iDimo.api.network.BaseApi
import live.dimo.iDimo.api.network.CountryApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.utils.RxUtils

import java.util.concurrent.TimeUnit

class CountryViewModel : BaseViewModel() {

    private val countryApi: CountryApi by lazy {
        BaseApi.getRetrofit().create(CountryApi::class.java)
    }

    private val loginUnionApi : LoginUnionApi by lazy {
        LoginUnionApi()
    }

    /**
     * This list is never cleared here, so each delayedLoad call appends to the items already held.
     */
    val countries = ArrayList<Any?>()

    val countryLiveData by lazy { ObservableLiveData<ArrayList<Any?>>() }

    /** Set to true once a server country list has been loaded (and stored unless it came from the db). */
    val inWhiteListCountries by lazy { ObservableLiveData<Boolean>() }


    /**
     * The delay is in seconds; appendCountry goes to CountryLoader and later picks server type 1
     * when true or 0 when false.
     */
    fun delayedLoad(delay: Long, appendCountry: Boolean) {
        e(Observable.create(CountryLoader(appendCountry))
            .delaySubscription(delay, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // The map step's Boolean results are thrown away; it runs only to add each item to
                // countries.
                Observable.fromIterable(it)
                    .map { c -> countries.add(c) }
                    .toList()
                    .toObservable()
            }.subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // postValue is used because, with no observeOn, this callback runs on the io
                    // scheduler.
                    countryLiveData.postValue(countries)
                    // None stored (a fresh install): the server's list, stored when the table was read
                    if (countries.isEmpty()) loadServerCountries(if (appendCountry) 1 else 0)
                }
                , loginUnionApi.onError))
    }

    private fun loadServerCountries(type: Int) {
        val handler = CountryResponseHandler(this, type)
        e(loginUnionApi.getCountries()
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ handler(it) }, loginUnionApi.onError))
    }
}
