/*
 * Fetches the app's start setting and, after login, reloads the country, gift and emoji tables
 * stored with LitePal when their versions have changed. getStartSetting builds the request, or
 * wraps a supplied setting, retries it and passes the response to handleStartSettingResponse. That
 * method compares the response with the stored setting to fill a DialogItem saying what to reload.
 * The item reaches loadAllConfig after a 2.2-second delay, and without a logged-in user it is
 * parked in tempConfig until loadConfig is called. One instance is shared through getInstance, and
 * onDestroy clears it.
 */
package live.dimo.iDimo.app.service

import config.DialogItem
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.GiftApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.dispatch.MultiTaskHandler
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.litepal.LitePal
import org.simple.eventbus.EventBus
import utils.ActivityUtils

/**
 * live.dimo.iDimo.app.service
 * 服务 配置
 */
class ConfigService(
) : ServiceTemplate() {
    private val TAG: String = "ConfigService"
    private val commonApi: CommonApi by lazy { newCommonApi() }
    private val apiUnion: LoginUnionApi by lazy { newLoginUnionApi() }
    private val giftApi: GiftApi by lazy { newGiftApi() }

    companion object {
        /**
         * The field is volatile so that the unlocked read in getInstance sees a fully built
         * object.
         */
        @Volatile
        private var configService: ConfigService? = null

        @JvmStatic
        fun newCommonApi(): CommonApi = CommonApi()

        @JvmStatic
        fun newLoginUnionApi(): LoginUnionApi = LoginUnionApi()

        @JvmStatic
        fun newGiftApi(): GiftApi = GiftApi()

        /**
         * A start setting received with [login]: it is posted and stored; after a login the
         * countries, gifts and emojis whose versions changed are downloaded again.
         */
        @JvmStatic
        fun handleStartSettingResponse(login: Boolean, service: ConfigService, resp: BaseResponseWrapper<StartSetting>) {
            // This locks on the shared instance rather than on service, so responses are handled
            // one at a time across callers. getInstance creates the instance if none exists.
            synchronized(getInstance()) {
                EventBus.getDefault().post(resp.data, "getStartSetting")
                GlobalParameter.bgUrlList = null
                GlobalParameter.signPath = null
                if (login) {
                    val version = DialogItem()
                    val old: StartSetting? = LitePalUtil.getStartSetting()
                    val new = resp.data
                    // When data is null, nothing is saved, and version goes to loadAllConfig with
                    // the flags DialogItem starts with.
                    new?.let {
                        version.versionCountry = it.versionCountry
                        version.versionGift = it.versionGift
                        old?.let { old ->
                            if (LitePal.isExist(Country::class.java)) {
                                // A download is skipped only when its table has rows and the
                                // stored version is non-empty and equal to the new one. For
                                // example, stored "3" and new "3" with Country rows clears
                                // needCountry, while new "4", an empty stored version or an empty
                                // table leaves the flag as it was.
                                if (old.versionCountry?.isEmpty() == false && old.versionCountry == it.versionCountry) {
                                    version.needCountry = false
                                }
                            }
                            // The saved setting keeps the old country and gift versions, and
                            // loadAllConfig writes the new ones only after that download succeeds.
                            // As a result, a failed download still compares as unequal on the next
                            // start.
                            it.versionCountry = old.versionCountry
                            if (LitePal.isExist(GiftConfigAppResp::class.java)) {
                                if (old.versionGift?.isEmpty() == false && old.versionGift == it.versionGift) {
                                    version.needGift = false
                                }
                            }
                            it.versionGift = old.versionGift
                            // Unlike country and gift, the new emoji version is saved straight
                            // away, and stale emoji rows are deleted below instead.
                            if (LitePal.isExist(EmojiBase::class.java)) {
                                if (old.versionEmoji?.isEmpty() == false && old.versionEmoji == it.versionEmoji) {
                                    version.needEmoji = false
                                }
                            }
                        }
                        // With no stored setting, the first saved copy has empty versions, which
                        // the isEmpty checks above never treat as current.
                        if (old == null) {
                            it.versionCountry = ""
                            it.versionGift = ""
                        }
                        LitePalUtil.saveStartSetting(it)
                        if (version.needEmoji) {
                            LitePal.deleteAllAsync(EmojiBase::class.java).listen(MultiTaskHandler(2))
                        }
                    }
                    // After 2200 ms, each item from the MultiTaskHandler(3) source runs
                    // loadAllConfig on the io scheduler with the computed version.
                    service.addDispose(Observable.create(MultiTaskHandler(3)).delay(2200, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
                        .subscribe {
                            service.loadAllConfig(version)
                        })
                } else {
                    // Without login, the setting is saved as received and nothing is reloaded.
                    LitePalUtil.saveStartSetting(resp.data)
                }
            }
        }

        /** MultiTaskHandler's delete callback: the emoji rows' delete count is not needed. */
        fun handleDeleteResult(rows: Int) {
        }

        /** MultiTaskHandler's source that starts the config load: one item, then done. */
        fun emitConfig(emitter: ObservableEmitter<Any?>) {
            emitter.onNext(1)
            emitter.onComplete()
        }

        /** The source getStartSetting reads: a supplied setting, else the login or the union API. */
        fun createSettingObservable(setting: StartSetting?, service: ConfigService, login: Boolean?): Observable<BaseResponseWrapper<StartSetting>> =
            if (setting != null) {
                // A supplied setting is wrapped in a successful response, so no request is made.
                Observable.create { emitter ->
                    var baseRespResp = BaseResponseWrapper<StartSetting>()
                    baseRespResp.success = true
                    baseRespResp.data = setting
                    emitter.onNext(baseRespResp)
                    emitter.onComplete()
                }
            } else if (login == true) {
                service.commonApi.getStartSetting()
            } else {
                service.apiUnion.getStartSetting()
            }

        /**
         * The second read inside the lock stops two threads that both saw null from each creating
         * an instance.
         */
        fun getInstance() = configService ?: synchronized(this) {
            configService ?: ConfigService().also { configService = it }
        }
    }

    /**
     * loadAllConfig parks the version info here while no user is logged in, and only loadConfig
     * reads it back.
     */
    private var tempConfig: DialogItem? = null

    fun getStartSetting(
        delay: Long = 0,
        login: Boolean = true,
        setting: StartSetting? = null,
        callBack: (() -> Unit)? = null
    ) {
        // delay is in seconds here, while the delay of loadAllConfig is in milliseconds.
        Observable.just(login)
            .delay(delay, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .flatMap { createSettingObservable(setting, this, it) }
            .retryWhen(RetryWithDelay(3, 6))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally {
                // This runs once the chain ends, whether by success, error or disposal.
                callBack?.invoke()
            }
            .subscribe({ handleStartSettingResponse(login, this, it) }, if (login) commonApi.onError else apiUnion.onError)
            .let { addDispose(it) }
    }

    fun loadConfig() {
        val version = DialogItem()
        // Unlike a login response, these flags come only from whether the tables have rows, and
        // tempConfig contributes just the version strings.
        version.needCountry = !LitePal.isExist(Country::class.java)
        version.needGift = !LitePal.isExist(GiftConfigAppResp::class.java)
        version.versionCountry = tempConfig?.versionCountry ?: ""
        version.versionGift = tempConfig?.versionGift ?: ""
        loadAllConfig(version)
    }


    fun loadAllConfig(version: DialogItem, delay: Long = 0) {
        // Without a user nothing is fetched, and the version is kept for loadConfig.
        if(UserDataCenter.getAppUserInfo() == null){
            tempConfig = version
            return
        }
        // Each request adds 0 to 999 ms of random jitter on top of the running total. With delay
        // 0, the country request waits 0 to 999 ms, and the gift request waits that amount plus
        // another 0 to 999 ms.
        var time = delay
        if (version.needCountry) {
            time += Random.nextInt(1000)
            val disposable =
                Observable.just(1).delay(time, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
                    .flatMap {
                        apiUnion.getCountries()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ resp ->
                        resp.data?.let {
                            // Rows are replaced only when data is non-null. The stored country
                            // version then advances, falling back to the literal "versionCountry"
                            // when version has none.
                            LitePal.deleteAll(Country::class.java)
                            LitePal.saveAll(it)
                            var s = LitePalUtil.getStartSetting()
                            s?.let { s ->
                                s.versionCountry = version.versionCountry ?: "versionCountry"
                                LitePalUtil.saveStartSetting(s)
                            }
                        }
                    }, apiUnion.onError)
            addDispose(disposable)
        }
        // Even when the gift version is current, the gift list is fetched again when no gift code
        // was ever recorded (0), or when the code has risen to or past 45 or 55.
        if (!version.needGift) {
            val data = LitePalUtil.getGuidePage()
            var giftCodeInit: Boolean = data.giftCode == 0
            if (!giftCodeInit) {
                val u = ActivityUtils.getGiftCode(RoomApplication.getContext())
                if (data.giftCode < u) {
                    // The code is walked upward from the stored value. For example, stored 40 and
                    // current 50 meets 45 first and refetches, stored 40 and current 44 reaches 44
                    // first and does not, and stored 45 and current 50 meets neither and does not.
                    // A stored code at or above the current one never refetches.
                    var cur = data.giftCode + 1
                    if (cur <= u) {
                        giftCodeInit = true
                        // 跨过 45 或 55 时需要重新拉取礼物
                        while (cur != 45 && cur != 55) {
                            if (cur == u) {
                                giftCodeInit = false
                                break
                            }
                            cur += 1
                        }
                    }
                }
            }
            if (giftCodeInit) {
                version.needGift = true
            }
        }
        if (version.needGift) {
            time += Random.nextInt(1000)
            val disposable =
                Observable.just(1).delay(time, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
                    .flatMap {
                        giftApi.giftListByTab(1, false)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ resp ->
                        resp.data?.let {
                            // Rows are replaced and the gift version advances only when data is
                            // non-null, with the literal "versionGift" as the fallback.
                            LitePal.deleteAll(GiftConfigAppResp::class.java)
                            LitePal.saveAll(it)
                            val s = LitePalUtil.getStartSetting()
                            s?.let { s ->
                                s.versionGift = version.versionGift ?: "versionGift"
                                LitePalUtil.saveStartSetting(s)
                            }
                            // Recording the current gift code makes the next walk in loadAllConfig
                            // start from it.
                            val guidePage = LitePalUtil.getGuidePage()
                            val ac = ActivityUtils.getGiftCode(RoomApplication.getContext())
                            guidePage.giftCode = ac
                            LitePalUtil.saveGuidePage(guidePage)
                            LoadGiftService.getInstance().preDownLoad(it)
                        }
                    }, giftApi.onError)
            addDispose(disposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared reference makes the next getInstance build a new service.
        configService = null
    }

    /**
     * This returns false to the ServiceTemplate hook, while the class still posts through
     * EventBus.getDefault() directly.
     */
    override fun useEventBus(): Boolean {
        return false
    }

}
