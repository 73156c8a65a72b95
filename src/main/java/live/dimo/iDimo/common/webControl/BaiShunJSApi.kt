/*
 * Bridges a game page in a WebView and the app. The page calls the @JavascriptInterface methods,
 * and replies go back through invokeH5 as calls to named JavaScript functions. The config reply
 * needs both the callback name the page sends in getConfig and the data the app passes to
 * initConfig, and whichever arrives second triggers the send. Event-bus subscriptions registered
 * in init forward seat kicks and wallet changes to the page, and onDestroy must be called to
 * unregister them.
 */
package live.dimo.iDimo.common.webControl

import android.app.Activity
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import bus.EventBusManager
import app.dialog.ConfirmDialog
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.bs.BsSeat
import live.dimo.iDimo.entity.bs.BsSeatParams
import live.dimo.iDimo.entity.bs.BsUpdateParams
import live.dimo.iDimo.entity.bs.GetConfigData
import live.dimo.iDimo.entity.home.EventWallet
import navigation.RechargeNavigator
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import strings.StringResUtils

/**
 * 百顺游戏开放平台
 * JavaScript 接口调用
 * 用于与百顺游戏通讯交互
 *
 *  @param webView webview
 *  @param currency 游戏钱包类型 -1:无钱包，可不接收金币更新
 */

class BaiShunJSApi(
    val activity: Activity,
    val webView: WebView,
    val currency: Int
) :
    IJSApi {
    /**
     * Callback name supplied by the page in getConfig; it is null until then and again after
     * onDestroy.
     */
    private var jsFunName: String? = null
    private var getConfigData: GetConfigData? = null

    //游戏中的座位信息
    private var seats: List<BsSeat>? = null

    init {
        EventBusManager.getInstance().register(this)
    }

    //*********************************************************************************
    // 游戏端
    // ：调用 H5
    // *********************************************************************************

    /**
     * getConfig 获取游戏的配置
     *
     */
    @Synchronized
    fun initConfig(configData: GetConfigData?) {
        // getConfig runs on the WebView's JavaScript thread while the app may call this from
        // another thread, hence the lock. Passing null re-sends the stored config.
        if (configData != null) {
            getConfigData = configData
        }
        if (jsFunName != null && getConfigData != null) {
            val funName = jsFunName ?: ""
            val jsonValue = JsonUtils.toJSONString(getConfigData)
            invokeH5(funName, jsonValue)
        }
    }

    /**
     * walletUpdate 余额更新
     * json 包含  {"userId":"用户ID"}
     *
     */
    private fun walletUpdate() {
        val params = hashMapOf<String, String>()
        // Falls back to 0 when no user is logged in, so the page then receives "0".
        val userId = UserDataCenter.getAppUserInfo()?.userCode ?: 0
        params["userId"] = userId.toString()
        val jsonValue = JsonUtils.toJSONString(params)
        invokeH5("walletUpdate", jsonValue)
    }


    /**
     * gameActionUpdate 游戏状态更新
     *
     */
    private fun gameActionUpdate(updateParams: BsUpdateParams) {
        val jsonValue = JsonUtils.toJSONString(updateParams)
        invokeH5("gameActionUpdate", jsonValue)
    }

    private fun invokeH5(jsApi: String, jsValue: String) {
        try {
            // WebView must be touched on the main thread. Calls from other threads re-post
            // themselves to the UI thread and are dropped if the activity is finishing or
            // destroyed.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                val runnable = Runnable { invokeH5(jsApi, jsValue) }
                activity.runOnUiThread(runnable)
            } else {
                // 转义反斜杠和单引号，避免破坏单引号包裹的 JS 字符串
                val escapedValue = jsValue.replace("\\", "\\\\").replace("'", "\\'")
                // The value goes in as one quoted string argument: for jsApi "walletUpdate" and
                // value {"userId":"7"}, this runs walletUpdate('{"userId":"7"}').
                webView.evaluateJavascript("javascript:$jsApi('$escapedValue')") {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //*********************************************************************************
    // H5
    // ：调用 游戏端
    // *********************************************************************************

    @JavascriptInterface
    fun getConfig(params: String) {
        try {
            val jsonObj = JsonUtils.parseObject(params)
            // A missing jsCallback leaves jsFunName null, so nothing is sent until a later
            // getConfig supplies it.
            jsFunName = jsonObj.getString("jsCallback")
            //返回配置
            initConfig(null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JavascriptInterface
    fun sendGameAction(params: String) {
        val jsonObj = JsonUtils.parseObject(params)
        // A missing type defaults to -1. Like any type other than 15 or 16, it is ignored.
        val type = jsonObj.getIntValue("type", -1)

        when (type) {
            15 -> {
                //通过游戏状态信息
                val updateParams = BsUpdateParams()
                // Type 15 from the page is sent back as a type 4 update that carries the same
                // params object.
                updateParams.type = 4
                updateParams.params = jsonObj.getJSONObject("params")
                gameActionUpdate(updateParams)
            }

            16 -> {
                //获取游戏中座位信息的
                val seatParams = jsonObj.getObject("params", BsSeatParams::class.java)
                // The seats are replaced only by a non-null list, and kickRoom reads this cache.
                if (seatParams != null && seatParams.seats != null) {
                    seats = seatParams.seats
                }
            }
        }
    }

    /**
     * 需要检查是否游戏资源是否 加载完成
     *
     * @param params
     */
    @JavascriptInterface
    fun gameLoaded(params: String) {

    }

    /**
     * 游戏界面销毁
     *
     * @param params
     */
    @JavascriptInterface
    fun destroy(params: String) {
        // Posts true under "onCloseGame"; closing the game is left to whoever subscribes to that
        // tag.
        EventBus.getDefault().post(true, "onCloseGame")
    }

    @JavascriptInterface
    fun gameRecharge(params: String) {
        // Dialogs need the UI thread, and JavaScript interface calls do not run on it.
        activity.runOnUiThread {
            showRechargeDialog()
        }
    }

    @Subscriber(tag = "kickRoom")
    fun kickRoom(userCode: Int) {
        // Does nothing until the page has reported seats. Only the first seat whose userId string
        // equals userCode is reported, as a type 6 update whose params are a JSON string naming
        // the kicked user and the current user as operator.
        seats?.let {
            for (seat in it) {
                if (seat.userId == userCode.toString()) {
                    val updateParams = BsUpdateParams()
                    updateParams.type = 6
                    val params: HashMap<String, Any> = hashMapOf(
                        "optResult" to 0,
                        "optUserId" to (UserDataCenter.getAppUserInfo()?.userCode ?: 0),
                        "userId" to (seat.userId ?: ""),
                    )
                    updateParams.params = JsonUtils.toJSONString(params)
                    gameActionUpdate(updateParams)
                    break
                }
            }
        }
    }

    /**
     * 钱包更新
     *
     * @param eventWallet
     */
    @Subscriber(tag = "onAssertChange")
    fun onAssertChange(eventWallet: EventWallet?) {
        // A currency of -1 means the game has no wallet, so no updates are sent.
        if (currency != -1 && eventWallet != null) {
            //不是自己钱变化才调用
            if (this == eventWallet.fromObj) {
                return
            }
            //当更新的钱包是本游戏的钱包时
            if ((eventWallet.currency != null) &&
                (currency == eventWallet.currency || eventWallet.currency == 0)
            ) {
                // An event currency of 0 matches every game. With a game currency of 2, events
                // with currency 0 or 2 trigger this, while 1 or a null currency do not.
                walletUpdate()
            }
        }
    }

    private fun showRechargeDialog() {
        // Only a config whose gameConfig.currencyType is 2 selects the first dialog. No config, or
        // any other type, leads to the wallet dialog.
        var rechargeFunc = getConfigData?.let {

            val currencyType = it.gameConfig?.currencyType
            currencyType != null && currencyType == 2
        } ?: false
        if (rechargeFunc) {
            val title = if (GlobalParameter.funcSwitch.goldDmd == true) {
                R.string.diamond_insufficient
            } else {
                R.string.gold_coin_insufficient
            }
            // Shown without cancel and without a click handler; the title depends on the goldDmd
            // switch.
            ConfirmDialog(activity)
                //彈窗提示
                .setCancelEnable(false)
                .setRightText(StringResUtils.getString(title))
                .show()
        } else {
            val dialog = ConfirmDialog(activity)
            dialog
                .setRightText(StringResUtils.getString(2131821752))
                .setContentText(StringResUtils.getString(2131820669))
                .setRightClickListener { right ->
                    if (right) {
                        // Opens the wallet only when the right button is pressed.
                        RechargeNavigator.openWallet(dialog.mContext)
                    }
                }
                .show()
        }
    }

    /**
     * Unregistering stops the event-bus callbacks. Clearing the callback name means a later
     * initConfig stores its data but sends nothing until the page calls getConfig again.
     */
    override fun onDestroy() {
        try {
            EventBusManager.getInstance().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        jsFunName = null
        getConfigData = null

    }
}
