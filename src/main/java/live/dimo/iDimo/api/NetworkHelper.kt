/*
 * Performs the synchronous token-refresh and token-exchange calls against the app domain through a
 * lazily built Retrofit client, and stores returned access and refresh tokens in UserDataCenter.
 * refreshToken reacts to the status code: 401 sends the user to login, 506 leaves the chat room on
 * the UI thread, and other 5xx codes start a background loop that calls refreshToken again every 5
 * seconds. Response bodies pass through handlerBaseResponse, where error code "0001" leads to
 * exchangeToken and "0020"/"0022" show a toast and leave the chat room on the main thread.
 * refreshReq holds the one retry subscription, shared by the retry loop and firstLoadRef.
 */
package live.dimo.iDimo.api

import android.annotation.SuppressLint
import android.os.Looper
import android.text.TextUtils
import io.reactivex.disposables.Disposable
import json.JsonUtils
import kotlin.jvm.internal.Ref
import stack.ActivityStack
import live.dimo.iDimo.api.config.GlobalConfiguration
import live.dimo.iDimo.api.service.LoginService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.ParseData
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.ui.main.MainActivity
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.simple.eventbus.EventBus
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import strings.StringResUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

object NetworkHelper {

    /**
     * Non-null while a retry loop runs, which stops refreshTokenByIntervalRange from starting a
     * second one.
     */
    private var refreshReq: Disposable? = null
    val reentrantLock: ReentrantReadWriteLock by lazy {
        ReentrantReadWriteLock()
    }

    /**
     * Retrofit client for the app domain
     */
    private val retrofit: Retrofit by lazy {
        // refreshToken and exchangeToken call execute() synchronously, so the calling thread can
        // block up to these 30-second limits.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)

        builder.retryOnConnectionFailure(true)

        GlobalConfiguration.setCertificates(builder)

        Retrofit.Builder()
            .baseUrl(APP_DOMAIN)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
    }

    /**
     * Set while the first token refresh after startup is in progress
     */
    val firstRef = AtomicBoolean(false)

    /**
     * Refresh token
     */
    @Synchronized
    fun refreshToken(): Boolean {
        // Any exception, network failures included, is printed and ends in false.
        try {
            val paramJson = HashMap<String, Any?>()
            // Room and seat fields are sent only while in a room; missing room or seat info is
            // sent as 0.
            if (UserDataCenter.onRoom) {
                paramJson["roomCode"] =
                    ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode ?: 0
                paramJson["seatSeq"] =
                    ChatRoomCenter.getInstance().getMySeatInfo()?.seatSeq ?: 0
            }

            val headData = ApiRequestHelper.getRefreshTokenHeader()
            val token = headData["mb-access-token"]
            // Without a stored access token no request is made.
            if (token == null || "" == token) {
                return false
            }
            headData["pushCode"] = UserDataCenter.pushCode
            val response = retrofit.create(LoginService::class.java)
                .refreshToken(headData, paramJson).execute()
            // On 401 neither body nor headers are read.
            if (response.code() == 401) {
                //token error jump login
                UserDataCenter.jumpLogin()
                return false
            } else if (response.code() == 506) {
                // log out of the chat room on the UI thread
                val activity = ActivityStack.getInstance().currentActivity()
                if (activity != null) {
                    activity.runOnUiThread {
                        UserDataCenter.logoutChatroom()
                    }
                }
            } else {
                // A 5xx during a retry tick finds refreshReq already set, so it does not start a
                // second loop; the nested call works because @Synchronized locks are reentrant.
                if (response.code() >= 500 && response.code() < 600) {
                    refreshTokenByIntervalRange()
                }

            }
            // Reached for 506 and every non-401 code, so a body error code can still lead to
            // exchangeToken from here.
            response.body()?.run {
                handlerBaseResponse(this)
            }

            // The result depends only on the headers: true when both tokens came back non-empty,
            // even with a 5xx status.
            val headers = response.headers()
            return saveHeadersInfo(headers)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    /**
     * Send exchange token request
     */
    @Synchronized
    public fun exchangeToken(): Boolean {
        try {


            val headData = ApiRequestHelper.getRefreshTokenHeader()
            val token = headData["mb-access-token"]
            if (token == null || "" == token) {
                return false
            }
            headData["pushCode"] = UserDataCenter.pushCode

            val paramJson = HashMap<String, Any>()
            // The request body holds only the login params ApiRequestHelper adds.
            ApiRequestHelper.addLoginParams(paramJson)

            val response = retrofit.create( LoginService::class.java)
                .exchangeToken(headData,paramJson).execute()


            // Unlike refreshToken, no 5xx retry loop is started here.
            if (response.code() == 401) {
                //token error jump login
                UserDataCenter.jumpLogin()
                return false
            } else if (response.code() == 506) {
                // log out of the chat room on the UI thread
                val activity = ActivityStack.getInstance().currentActivity()
                if (activity != null) {
                    activity.runOnUiThread {
                        UserDataCenter.logoutChatroom()
                    }
                }
            }

            val headers = response.headers()
            val tokenExchanged = saveHeadersInfo(headers)
            // The aid data is applied even if the headers held no new tokens; the return value
            // reflects only the headers.
            val aidBean = response.body()?.data

            if (aidBean != null) {
                UserDataCenter.aid = aidBean.aid
                // Login completion and the "tag_login_success" event happen inside the callback
                // given to getStartSetting, not directly here.
                ConfigService.getInstance().getStartSetting(0L, true, null) {
                    UserDataCenter.login(aidBean)
                    EventBus.getDefault().post(
                        aidBean,
                        "tag_login_success"
                    )
                }
            }
            return tokenExchanged

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * save header info
     */
    public fun saveHeadersInfo(headers: Headers): Boolean {
        val accessToken = headers["mb-access-token"]
        val refreshToken = headers["mb-refresh-token"]
        // TextUtils.isEmpty treats null as empty, so a missing header returns false and leaves
        // stored tokens unchanged.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
            UserDataCenter.updateUserToken(accessToken, refreshToken)
            return true
        }
        return false
    }


    /**
     * Retries the token refresh every 5 seconds, at most mxRfrsh5xx times (5 by default).
     * After 5 or more failures in a row, jumps to the login page
     */
    @SuppressLint("CheckResult")
    @Synchronized
    private fun refreshTokenByIntervalRange() {
        if (refreshReq != null) {
            return
        }
        // period is used as the tick count of intervalRange; spacing between ticks is fixed at 5
        // seconds.
        var period = 5L
        val startSetting = LitePalUtil.getStartSetting()
        if (startSetting != null) {
            val mxRfrsh5xx = startSetting.mxRfrsh5xx
            if (mxRfrsh5xx != null) {
                // A parse result of -1 keeps the default 5; "3" gives ticks at 0, 5 and 10
                // seconds.
                val date = StringResUtils.parseInt(mxRfrsh5xx)
                if (date != -1) {
                    period = date.toLong()
                }
            }
        }
        // A configured count of 0 or below disables retries.
        if (period <= 0) {
            return
        }

        // Failed refreshes in a row; reset to 0 on success.
        val refRef = Ref.IntRef()

        refreshReq = Observable
            .intervalRange(0, period, 0, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).doFinally {
                refreshReq?.dispose()
                refreshReq = null
                // The jump needs at least 5 failures: 3 ticks all failing leave the count at 3 and
                // no jump, while the default 5 all failing reaches 5 and jumps to login.
                if (refRef.element >= 5) {
                    // jump login
                    UserDataCenter.jumpLogin()
                }
            }
            .subscribe(
                {
                    // refreshToken is synchronized on this object, so a tick waits for any refresh
                    // already running.
                    if (refreshToken()) {
                        refRef.element = 0
                        refreshReq?.dispose()
                        refreshReq = null
                    } else {
                        refRef.element++
                    }
                }, {
                    it.toString()
                }
            )
    }

    /**
     * Refresh token for the first time
     */
    @SuppressLint("CheckResult")
    public fun firstLoadRef() {
        // Stays true until refreshToken returns, whatever its result, since refreshToken catches
        // its own exceptions.
        firstRef.set(true)
        // Cancels any running retry loop before the startup refresh.
        refreshReq?.dispose()
        refreshReq = null
        // The refresh runs on an io thread at subscription; no value is emitted.
        Observable.create<Any?> { emitter ->
            refreshToken()
            firstRef.set(false)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }


    /**
     * Handle the error code of a response
     */
    fun <T> handlerBaseResponse(data: BaseResponseWrapper<T>?) {
        try {
            // Null data does nothing.
            data ?: return
            when (data.errorCode) {
                "0001" -> {
                    val errData = data.data
                    var d: ParseData? = null
                    // data may already be ParseData; otherwise it is converted through a JSON
                    // round trip.
                    if (errData is ParseData) {
                        d = errData
                    } else {
                        val jsonStr = JsonUtils.toJson(errData)
                        d = JsonUtils.fromJson(jsonStr, ParseData::class.java)
                    }

                    if(d != null){
                        UserDataCenter.dn = d.dn
                    }
                    // Runs synchronously on the calling thread, even when d stayed null.
                    exchangeToken()
                }
                "0011" -> {
                    // nothing to do
                }

                "0020",
                "0022" -> {
                    // The toast and chat-room logout must run on the main thread; from other
                    // threads the same data is handled again through MainActivity's handler.
                    if(Thread.currentThread() != Looper.getMainLooper().thread){
                        // handle again on the main thread
                        val activityMap = ActivityStack.getInstance().activities
                        activityMap.forEach {
                            if (it is MainActivity) {
                                it.getHandler().post {
                                    handlerBaseResponse(data)
                                }
                                // forEach is inline, so this return leaves handlerBaseResponse
                                // itself; only the first MainActivity gets the post.
                                return
                            }
                        }
                        // With no MainActivity in the stack these codes are dropped with no toast
                        // or logout.
                        return
                    }
                    showToastLong(data.errorMessage)
                    // log out of the chat room
                    UserDataCenter.logoutChatroom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** [user] as the JSON the network layer sends (netty.LazyFactory kind 18). */
    fun createLazyValue(user: AppUserInfo): String = JsonUtils.toJson(user)
}
