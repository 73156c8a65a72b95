/*
 * Runs two network requests, the user's asset and the revenue totals, each allowed only once at a
 * time by keeping its Disposable under a fixed key in a concurrent map. The asset result is posted
 * to userAssert; revenue results open a dialog on the top activity. Revenue dialogs are checked at
 * most once per day per type, using timestamps in a guide page record that is loaded from
 * LitePalUtil storage and saved on a new thread. release disposes every request in flight and
 * drops the cached record.
 */
package live.dimo.iDimo.app.data

import stack.ActivityStack

import java.util.concurrent.ConcurrentHashMap

import store.TokenStore

import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.GuidePage
import live.dimo.iDimo.entity.kingdom.KingdomTotalResp

import io.reactivex.Observable

import io.reactivex.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import app.dialog.HostTaskDialog
import app.dialog.KingdomDialog
import app.callback4.DelegatingConsumer
import app.network.callback.ResponseCallbackHandler

object UserDataApi {
    val userAssert: MutableLiveData<live.dimo.iDimo.entity.user.AppUserAssert?> by lazy {
        newUserAssert()
    }
    private val walletApi by lazy {
        getWalletApiInstance()
    }
    private val kingdomApi by lazy {
        KingdomApi()
    }
    /**
     * Keys are "getAssert" and "baseTotal"; an entry means that request is still running.
     */
    private val disposableMap: ConcurrentHashMap<String, Disposable> by lazy {
        ConcurrentHashMap()
    }

    private var guidePage: GuidePage? = null

    private fun startGuideSaveThread() {
        // The save runs on a new thread, not the thread that delivered the response.
        Thread { saveGuidePage() }.start()
    }

    private fun saveGuidePage() {
        guidePage?.run {
            LitePalUtil.saveGuidePage(this)
        }
    }

    private fun getWalletApiInstance(): WalletApi {
        return WalletApi.getInstance()
    }

    private fun newUserAssert(): MutableLiveData<live.dimo.iDimo.entity.user.AppUserAssert?> {
        return MutableLiveData()
    }

    fun release() {
        try {
            // Each disposable is disposed before the map is cleared; an exception is printed and
            // guidePage is still reset.
            val iterater: MutableIterator<Map.Entry<String, Disposable>> =
                disposableMap.iterator()
            while (iterater.hasNext()) {
                val entry = iterater.next()
                val disposable = entry.value
                disposable.dispose()
            }
            disposableMap.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The next checkRevenueShow reloads the record from storage.
        guidePage = null
    }

    fun getAssert(callback: ((Boolean) -> Unit)? = null) {
        if (disposableMap["getAssert"] != null) return

        val observable: Observable<BaseResponseWrapper<live.dimo.iDimo.entity.user.AppUserAssert>> =
            walletApi.getAssert().compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                    // doFinally runs on completion, error or disposal, removing the key so a later
                    // call can start a new request.
                    disposeAssertRequest()
                }

        disposableMap["getAssert"] =
            observable.subscribe(
                DelegatingConsumer(3, ResponseCallbackHandler(0, callback)), walletApi.onError
            )
    }

    private fun disposeAssertRequest() {
        disposableMap.remove("getAssert")?.dispose()
    }

    @JvmStatic
    fun onAssertResponse(callback: ((Boolean) -> Unit)?, wrapper: BaseResponseWrapper<live.dimo.iDimo.entity.user.AppUserAssert>) {
        // On success the data is posted to observers, otherwise the error message is shown; the
        // callback gets the success flag in both cases.
        if (wrapper.success) {
            userAssert.value = wrapper.data
        } else {
            showToast(wrapper.errorMessage)
        }
        callback?.invoke(wrapper.success)
    }

    fun checkRevenueShow(type: Int) {
        if (guidePage == null) guidePage = LitePalUtil.getGuidePage()
        // Type 1 uses kdRevenue and type 2 uses gmRevenue; any other type returns without a
        // request.
        val time = when (type) {
            1 -> guidePage?.kdRevenue ?: 0L
            2 -> guidePage?.gmRevenue ?: 0L
            else -> return
        }

        // A timestamp of 0 means never checked; a timestamp from today skips the request.
        if (time != 0L && TokenStore.isToday(time)) return
        // Both types share one key, so a type 2 check made while a type 1 request runs is dropped.
        if (disposableMap["baseTotal"] != null) return
        val observable: Observable<BaseResponseWrapper<KingdomTotalResp>> =
            kingdomApi.baseTotal().compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                    disposeBaseTotal()
                }

        disposableMap["baseTotal"] =
            observable.subscribe(
                { onRevenueResponse(type, it) }, kingdomApi.onError
            )
    }

    private fun disposeBaseTotal() {
        disposableMap.remove("baseTotal")?.dispose()
    }

    @JvmStatic
    fun onRevenueResponse(type: Int, wrapper: BaseResponseWrapper<KingdomTotalResp>) {
        if (wrapper.success) {
            // With no top activity or null data nothing is shown and no timestamp is recorded.
            ActivityStack.getInstance().topActivity()?.run {
                val resp = wrapper.data as KingdomTotalResp? ?: return
                // Lazy, so the callback is only created in a branch that calls it.
                val callback by lazy { newRevenueCallback() }
                when (type) {
                    1 -> {
                        // Any positive profit figure opens the dialog, with null counted as 0.
                        // Example: all four are 0, so no dialog is shown, but kdRevenue is still
                        // stamped and the same day's next check returns early.
                        if (resp.giftProfit ?: 0.0 > 0
                            || resp.gameProfit ?: 0.0 > 0
                            || resp.giftProfitExp ?: 0.0 > 0
                            || resp.gameProfitExp ?: 0.0 > 0
                        ) {
                            KingdomDialog(this, resp).show()
                        }

                        guidePage?.kdRevenue = System.currentTimeMillis()
                        // Saves the updated timestamp on a new thread.
                        callback()
                    }
                    2 -> {
                        // Only roomProfit decides this dialog.
                        if (resp.roomProfit ?: 0.0 > 0) {
                            HostTaskDialog(this, resp).show()
                        }

                        guidePage?.gmRevenue = System.currentTimeMillis()
                        callback()
                    }
                }
            }
        } else {
            showToast(wrapper.errorMessage)
        }
    }

    private fun newRevenueCallback(): () -> Unit {
        return { startGuideSaveThread() }
    }
}
