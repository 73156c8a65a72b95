/*
 * Bridges a WebView page and the app: methods marked @JavascriptInterface take calls from the
 * page, and the other methods send results, socket data and wallet events back by building
 * javascript: strings for evaluateJavascript. A page HTTP request goes through apiBridgeForH5 to
 * an RxJava call, and its value or error comes back to the page via replyApiResult or
 * replyApiError. Game traffic needs three steps: setGameCode stores the game and registers for
 * socket callbacks, the page's h5Ready notice sets h5Ready, and joinGameOk sets joinOk. Socket
 * status reaches the page only once both flags are true, and incoming socket data is dropped
 * unless its gmCode matches gameCode. onDestroy undoes the registrations made by the constructor
 * and by setGameCode.
 */
package live.dimo.iDimo.common.webControl;

import app.webview.JsApiCallback;
import app.webview.JsApiTask;
import app.webview.StringResultCallback;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson2.JSONObject;
import com.jess.arms.base.BaseActivity;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import json.JsonUtils;

import live.dimo.iDimo.api.ApiKt;
import live.dimo.iDimo.api.network.ApiBaseApi;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.socket.BaseSocket;
import live.dimo.iDimo.app.socket.SocketCallback;
import live.dimo.iDimo.common.BaseRouter;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.aRequest.CreateRoomReq;
import live.dimo.iDimo.entity.aRequest.ForApi;
import live.dimo.iDimo.entity.home.EventWallet;
import live.dimo.iDimo.entity.home.ListAdvResp;
import live.dimo.iDimo.entity.user.AppUserInfo;
import live.dimo.iDimo.entity.user.GameRest;
import live.dimo.iDimo.im.message.JSCallMessage;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel;
import live.dimo.iDimo.ui.me.MyWalletActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import livedata.StateLiveData;
import livedata.StateObserver;

import navigation.RechargeNavigator;

import ui.UserShareSender;

public class SuperJSApi implements StateObserver<Message>, SocketCallback, IJSApi {
    private Activity activity;
    private WebView webView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Null until setGameCode receives a non-empty code; while it is null, socket data is ignored
     * and onDestroy does not leave a game.
     */
    private String gameCode;
    /**
     * Set by the page's h5Ready notice and never reset; both socket-to-page paths and status
     * pushes check it.
     */
    private boolean h5Ready;
    /**
     * Set by joinGameOk and cleared when socketConnectStatus reports a lost connection, so
     * loginSocketStatus joins again after a reconnect.
     */
    private boolean joinOk;
    /**
     * -1 means no asset type has been set, which makes onAssertChange ignore every wallet event.
     */
    private int currency=-1;
    /**
     * Created on the first apiBridgeForH5 call and reused afterwards.
     */
    private ApiBaseApi h5InvokeAppModel;

    public SuperJSApi(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        ((StateLiveData) UserShareSender.messageLiveData.getValue()).observeForever(this);
        // Registers the onAssertChange subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void addDispose(Disposable disposable) {
        // Created on demand because unDispose sets it back to null.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }

        this.mCompositeDisposable.add(disposable);
    }



    /**
     * 画面跳转
     *
     * @param advBeanJson
     * @return
     */
    @JavascriptInterface
    public String jumpBridgeForH5(String advBeanJson) {
        try {
            // Parsing and routing run on the UI thread; the page always receives "ok" because any
            // exception is only printed.
            activity.runOnUiThread(() -> startAdvFromJump(advBeanJson));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "ok";
    }

    /**
     * h5调用app 统一入口
     *
     * @param ctx
     * @param callbackKey
     * @param params
     */
    @JavascriptInterface
    public void apiBridgeForH5(String params, String callbackKey, String ctx) {
        try {
            if (h5InvokeAppModel == null) {
                h5InvokeAppModel = new ApiBaseApi();
            }

            // params is JSON holding the api path, an optional ctx prefix and a data map.
            ForApi invoke = JsonUtils.fromJson(params, ForApi.class);

            //判断是否在房内
            if (UserDataCenter.INSTANCE.getOnRoom()) {
                // While the user is in a room, the current room code is added to the request data
                // and replaces any roomCode the page sent.
                CreateRoomReq joinRoomInfo = ChatRoomCenter.Companion.getInstance().getJoinRoomInfoValue();
                if (joinRoomInfo != null) {
                    invoke.getData().put("roomCode", joinRoomInfo.getRoomCode());
                }
            }

            String api = invoke.getApi();

            // Strips one leading slash so that joining with ctx below does not produce a double
            // slash.
            if (api.startsWith("/")) {
                api = api.substring(1);
            }

            // Example: api "/user/info" with ctx "svc" becomes APP_IP + "svc/user/info"; with an
            // empty ctx the path stays the relative "user/info".
            if (!TextUtils.isEmpty(invoke.getCtx())) {
                api = ApiKt.getAPP_IP() + invoke.getCtx() + "/" + api;
            }

            // The request runs on the io scheduler and its outcome is delivered on the main
            // thread; the first JsApiCallback (flag 0) receives the value and the second (flag 1)
            // receives the error.
            Disposable disposable = h5InvokeAppModel
                    .h5InvokeApp(api, invoke.getData())
                    .subscribeOn(Schedulers.io())//请求数据在io线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsApiCallback(this, ctx, callbackKey, 0),
                            new JsApiCallback(this, ctx, callbackKey, 1));
            // Tracked so that onDestroy can dispose a request that is still in flight.
            addDispose(disposable);
        } catch (Exception e) {
            // Bad JSON or a missing api or data map ends here, and the page gets no callback for
            // callbackKey.
            e.printStackTrace();
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void pay() {
        // JavaScript interface methods are called off the UI thread, so the task is posted to it.
        activity.runOnUiThread(new JsApiTask(this, 0));
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        //不处理
    }

    /**
     * h5-->server  进入房間內發送socket數據
     *
     * @param h5GameForServer
     * @param serverGameFromH5
     * @param data
     */
    @JavascriptInterface
    public void gameBridgeForH5(String h5GameForServer, String serverGameFromH5, String data) {
        BaseSocket.Companion.getInstance().h5ToAppToServer(h5GameForServer, serverGameFromH5, data);
    }

    @JavascriptInterface
    public void gameNotifyForH5(String data) {
        // A null parse result and any unknown type are ignored.
        GameRest rest = JsonUtils.fromJson(data, GameRest.class);
        if (rest != null) {
            String type = rest.getType();
            // This instance is posted as the sender, so its own onAssertChange skips the event and
            // only other instances with a matching currency relay it to their pages.
            if ("userInfoChanged".equals(type)) {
                //转发给自己和余额相同的其他接收者
                EventBus.getDefault().post(new EventWallet(this, data, currency), "onAssertChange");
            } else if ("h5Ready".equals(type)) {
                // From now on socket data and status may be sent to the page.
                h5Ready = true;
                // The status task runs only while the activity is still alive.
                if (activity != null && !activity.isFinishing()) {
                    //通知h5，socket状态
                    activity.runOnUiThread(new JsApiTask(this, 1));
                }
            } else if ("versionChanged".equals(type)) {
                // Only a chat room screen reacts: it posts null to gameInfoChangeLiveData, and any
                // exception from that step is printed.
                if (activity instanceof ChatroomActivity) {
                    BaseActivity activity = (ChatroomActivity) this.activity;
                    try {
                        ((ChatroomViewModel) activity.d).gameInfoChangeLiveData.postValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getGameCode() {
        return gameCode;
    }

    /**
     * 收取ignoreforh5socket
     *
     * @param from
     * @param data
     * @return
     */
    @JavascriptInterface
    public String invoke(String from, String data, String cllbackKey) {
        // Returns "ok" without reading its arguments.
        return "ok";
    }


    /**
     * h5-->server-->h5 ......signalsdk接受到消息后调用
     *
     * @param nameFun
     * @param gameCallbackKey
     */
    @Override
    public void h5ToServerImpl(String nameFun, String gameCallbackKey, String data) {
        try {
            // Socket data that arrives before the page is ready is dropped, not queued.
            if (!h5Ready) {
                return;
            }

            JSONObject jsonObject = JsonUtils.parseObject(data);
            String gmCode = jsonObject.getString("gmCode");

            // Data for another game, or data with no gmCode, is dropped; so is everything before a
            // game code is set.
            if (gameCode == null || !gameCode.equals(gmCode)) {
                return;
            }

            // Example: nameFun "cb", key "k1" and data {"a":1} give javascript:cb('k1','{"a":1}');
            // escapeJs stops quotes or line breaks in the values from ending the string literal.
            String evaluateJavascript = "javascript:" + nameFun + "('" + escapeJs(gameCallbackKey) + "','" + escapeJs(data) + "')";
            webView.evaluateJavascript(evaluateJavascript, new StringResultCallback(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * server-->h5 接受到socket消息后调用
     *
     * @param nameFun
     * @param gameCallbackKey
     */
    @Override
    public void serverToH5Impl(String nameFun, String gameCallbackKey) {
        try {
            String body = "'" + escapeJs(gameCallbackKey) + "'";
            String evaluateJavascript = "javascript:gameBridgeForApp(" + body + ")";

            if (!h5Ready) {
                return;
            }

            // Here the gmCode is read from gameCallbackKey itself, so that value is JSON carrying
            // the game code.
            JSONObject jsonObject = JsonUtils.parseObject(gameCallbackKey);
            String gmCode = jsonObject.getString("gmCode");

            if (gameCode == null || !gameCode.equals(gmCode)) {
                return;
            }

            //通知给h5
            webView.evaluateJavascript(evaluateJavascript, value -> {
                if (TextUtils.isEmpty(value)) {
                    value = "{}";
                }
                //返回server
                BaseSocket.Companion.getInstance().serverToH5Resp(nameFun, value);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGameCode(String code, int assetsType) {
        // The currency is stored even when code is empty, which enables wallet relaying without
        // joining a game.
        this.currency = assetsType;
        if (!TextUtils.isEmpty(code)) {
            this.gameCode = code;
            //需要监听socket状态
            BaseSocket.Companion.getInstance().addSocketCallBack(this);
            //绑定成功后发送socket状态给h5
            this.loginSocketStatus(BaseSocket.Companion.getInstance().loginStatus());
        }
    }

    public void invokeH5(String nameFun, String lastAuthority) {
        try {
            String evaluateJavascript = "javascript:" + nameFun + "('" + escapeJs(lastAuthority) + "')";
            webView.evaluateJavascript(evaluateJavascript, new StringResultCallback(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void appToH5(String data) {
        // On the main thread the page is called directly; from any other thread the call is posted
        // to the UI thread, or dropped if the activity is gone or finishing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            invokeH5("gameNotifyForApp", data);
        } else {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> notifyGameFromApp(data));
            }
        }
    }

    @Override
    public void loginSocketStatus(boolean loginStatus) {
        if (TextUtils.isEmpty(gameCode)) {
            return;
        }
        // Asks to join only when logged in and not yet joined; joinGameOk then sets joinOk.
        if (loginStatus && !joinOk) {
            BaseSocket.Companion.getInstance().joinOrLeaveGame(true, gameCode);
        }
    }

    /**
     * 你已经加入游戏成功后
     */
    @Override
    public void joinGameOk() {
        // The flag is set first because socketConnectStatus reports only while joinOk is true.
        joinOk = true;
        socketConnectStatus(true);
    }

    /**
     * socket通知信息
     *
     * @param socketStatus
     */
    @Override
    public synchronized void socketConnectStatus(boolean socketStatus) {
        try {
            if (h5Ready && joinOk) {
                //1、state变化通知给h5 reconnect success
                AppUserInfo appUserInfo = UserDataCenter.INSTANCE.getAppUserInfo();
                // A missing user, or a user with no code, is sent as 0.
                int userCode = appUserInfo == null || appUserInfo.getUserCode() == null ? 0 : appUserInfo.getUserCode();
                boolean socketConnect = BaseSocket.Companion.getInstance().isSocketConnect();

                //{"userCode":"","type":"connReady"/"connInvalid","gmCode":""}
                Map<String, Object> result = new HashMap<>();
                result.put("userCode", userCode);
                // The type comes from the socket's live state, not from the socketStatus argument.
                result.put("type", socketConnect ? "connReady" : "connInvalid");
                result.put("gmCode", this.gameCode);

                //通知h5
                appToH5(JsonUtils.toJson(result));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A lost connection clears joinOk after the status is sent, so the next true login status
        // makes loginSocketStatus join again.
        if (!socketStatus) {
            {
                this.joinOk = false;
            }
        }
    }

    @Subscriber(tag = "onAssertChange")
    public void onAssertChange(EventWallet eventWallet) {
        // Instances that never received an asset type do not relay wallet events.
        if (currency == -1) {
            return;
        }
        if (eventWallet != null) {
            // Skips events this instance posted itself in gameNotifyForH5.
            if (this == eventWallet.getFromObj()) {
                return;
            }

            Integer curry = eventWallet.getCurrency();
            int wcurrency = 0;
            if (curry != null) {
                wcurrency = curry;
            }

            // A missing currency counts as 0, which every instance accepts; for example, an event
            // with currency 2 reaches an instance with currency 2 but not one with currency 1.
            if (currency == wcurrency || wcurrency == 0) {
                String requestData = eventWallet.getRequestData();
                if (TextUtils.isEmpty(requestData)) {
                    return;
                }

                appToH5(requestData);
            }
        }
    }


    @Override
    public void onChanged(Message message) {
        try {
            // A message that arrives after the activity is gone or finishing removes this observer
            // instead of touching the WebView.
            if (activity == null || activity.isFinishing()) {
                ((StateLiveData) UserShareSender.messageLiveData.getValue()).removeObserver(this);
                return;
            }
            MessageContent content = message.getContent();
            // Only JSCallMessage content is handled: its function name and params become a
            // one-argument page call.
            if (content instanceof JSCallMessage) {
                JSCallMessage content1 = (JSCallMessage) content;
                invokeH5(content1.getJsFunctionName(), content1.getJsParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Each cleanup step has its own try block, so a failure in one step does not skip the
        // later steps.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (gameCode != null) {
                BaseSocket.Companion.getInstance().removeSocketCallBack(this);
                // Leaves the game that loginSocketStatus joined.
                BaseSocket.Companion.getInstance().joinOrLeaveGame(false, gameCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ((StateLiveData) UserShareSender.messageLiveData.getValue()).removeObserver(this);
            unDispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // References are released last, after every callback source has been removed.
        webView = null;
        activity = null;
    }

    private void unDispose() {
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.clear();
        }
        this.mCompositeDisposable = null;
    }

    /**
     * @param data
     * @param gameCallbackKey
     * @param ctx
     * @Description h5接口返回
     */
    public void replyApiResult(String data, String gameCallbackKey, JSONObject ctx) throws Exception {

        String jsonString = ctx.toJSONString();

        // data is used as the JavaScript function name: data "onRes" and key "k" give
        // javascript:onRes('k','<escaped ctx JSON>').
        String evaluateJavascript = "javascript:" + data + "('" + escapeJs(gameCallbackKey) + "'," + "'" + escapeJs(jsonString) + "')";
        webView.evaluateJavascript(evaluateJavascript, new StringResultCallback(3));
    }


    /**
     * @Description h5接口出错
     * @param: type
     * @param: type2
     * @param: errorMessage
     */
    public void replyApiError(String type, String type2, Throwable errorMessage) throws Exception {
        // Only the error message is set on the wrapper, and that message may be null.
        BaseResponseWrapper<Object> responseBean = new BaseResponseWrapper<>();
        String errorMsg = errorMessage.getMessage();
        responseBean.setErrorMessage(errorMsg);
        String jsonString = JsonUtils.toJson(responseBean);

        String evaluateJavascript = "javascript:" + type + "(" + "'" + escapeJs(type2) + "'," + "'" + escapeJs(jsonString) + "')";
        webView.evaluateJavascript(evaluateJavascript, new StringResultCallback(3));
        errorMessage.printStackTrace();
    }

    /**
     * h5通过app转发给server的数据
     * -->h5(socket数据)
     * @param data
     */
    private void notifyGameFromApp(String data) {
        //原生调用h5
        invokeH5("gameNotifyForApp", data);
    }

    /**
     * @Description h5准备就绪
     */

    public void onGameNotifyReady() {
        //通知自己接受状态
        socketConnectStatus(true);
    }

    /**
     * @param: advBeanJson
     * @Description 广告跳转
     */
    private static void startAdvFromJump(String advBeanJson) {
        ListAdvResp dataBean = JsonUtils.fromJson(advBeanJson, ListAdvResp.class);
        BaseRouter.INSTANCE.startAdvAction(dataBean);
    }

    /**
     * @param:
     * @Description 打开钱包
     */
    public void openWalletInternal() {
        int type = MyWalletActivity.DEFAULT_PAGE_TYPE;
        RechargeNavigator.openRecharge(activity);
    }

    /** The answers of h5ToServerImpl, invokeH5 and the api replies: nothing to do with them. */
    public static void ignoreApiCallback(String value) {
    }

    public static void ignoreH5Result(String value) {
    }

    public static void ignoreApiResult(String value) {
    }

    /**
     * 转义js单引号字符串中的特殊字符
     */
    private static String escapeJs(String value) {
        // A null value returns null, which the callers' string concatenation writes as the text
        // null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example, a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
