/*
 * Drives in-app purchases through the Play Billing client and makes sure each one reaches the
 * server. startPay and startQueryHistory lazily build and connect one shared client, then either
 * launch a purchase flow for the product in payParams or list owned purchases. Both routes, plus
 * the purchases listener, funnel each purchase into paySuccessByApp, which skips tokens already in
 * progress, reports the purchase, consumes it, and on a successful consume caches an order row
 * locally before asking the server to verify it. A successful verify deletes the cached row and
 * tells each registered listener; rows left behind are resent one per second by
 * queryLocalUnReport.
 */
package live.dimo.iDimo.api.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import live.dimo.iDimo.R;
import live.dimo.iDimo.api.network.RechargeApi;
import live.dimo.iDimo.app.RoomApplication;
import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.utils.RxUtils;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.aRequest.CreateRoomReq;
import live.dimo.iDimo.entity.recharge.PaidInApp;
import live.dimo.iDimo.entity.recharge.PaidInAppReq;
import live.dimo.iDimo.entity.recharge.PayType;
import live.dimo.iDimo.entity.user.AppUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

import strings.StringResUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import stack.ActivityStack;

/**
 * @Description: 谷歌支付
 */
public class GooglePlayHelper {
    private static final String TAG = "GooglePlayHelper";
    private static GooglePlayHelper instance;
    /**
     * Built once by initBillingClient and reused afterwards; release ends its connection but keeps
     * the object.
     */
    private BillingClient mBillingClient;
    /**
     * Set by startPay and read later inside the asynchronous SKU details callback, so that
     * callback uses whichever product and order number were stored last.
     */
    private PayParams payParams;
    /**
     * Created on the first add and set back to null when the last listener is removed, so every
     * reader must null-check it.
     */
    private List<OnGooglePayListener> payListener;
    /**
     * Purchase tokens already being handled; a token stays here after a successful consume so
     * repeat callbacks for it are ignored, and is removed only when the consume fails.
     */
    private List<String> filterPayList;
    private RechargeApi rechargeApi;
    /**
     * Called by the billing client after a purchase flow: code 0 hands every returned purchase to
     * paySuccessByApp with the flag true, code 7 re-lists owned purchases instead, the listed
     * codes show a failure toast, and any other code does nothing.
     */
    private final PurchasesUpdatedListener mPurchasesUpdatedListener = (billingResult, list) -> {
        switch (billingResult.getResponseCode()) {
            case 0:
                if (list != null) {
                    for (Purchase purchase : list) {
                        paySuccessByApp(purchase, true);
                    }
                }
                break;
            case 7:
                queryHistory();
                break;
            case -3:
            case -2:
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                ToastUtils.showToast(RoomApplication.context, StringResUtils.getString(R.string.pay_failure));
                break;
        }
    };

    private GooglePlayHelper() {
    }

    public static GooglePlayHelper getInstance() {
        // Double-checked creation; the second null test stops two threads that both passed the
        // first test from each building an instance.
        if (null == instance) {
            synchronized (GooglePlayHelper.class) {
                if (null == instance) {
                    instance = new GooglePlayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 订单信息
     */
    private PaidInAppReq getPaidInAppReq(Purchase purchase) {
        // Builds the server request from the purchase JSON; any failure, such as an empty product
        // list making skus.get(0) throw, is recorded to Crashlytics and yields an empty
        // PaidInAppReq.
        PaidInAppReq paidInAppReq;
        String SKU;
        String PurchaseToken;
        String OrderId;
        String DeveloperPayload;
        String AccountId;
        String ProfileId;
        String PackageName;
        // Stays 0 unless the user is in a room whose join info carries a code.
        int roomCode = 0;
        try {
            int payType = PayType.GOOGLE.getPayType();
            ArrayList<String> skus = new ArrayList<>();
            JSONObject joPurchase = new JSONObject(purchase.getOriginalJson());
            // The JSON may hold a productIds array or a single productId; only the first id is
            // sent.
            if (joPurchase.has("productIds")) {
                JSONArray jaPID = joPurchase.optJSONArray("productIds");
                if (null != jaPID) {
                    for (int i = 0; i < jaPID.length(); i++) {
                        String packageName = jaPID.optString(i);
                        skus.add(packageName);
                    }
                }
            } else if (joPurchase.has("productId")) {
                skus.add(joPurchase.optString("productId"));
            }
            SKU = skus.get(0);
            PurchaseToken = purchase.getPurchaseToken();
            // The inner catch keeps a failure here from losing the token and product id already
            // read.
            try {
                if (UserDataCenter.INSTANCE.getOnRoom()) {
                    CreateRoomReq currentRoomInfo = ChatRoomCenter.Companion.getInstance().getJoinRoomInfoValue();
                    if (null != currentRoomInfo && null != currentRoomInfo.getRoomCode()) {
                        roomCode = currentRoomInfo.getRoomCode();
                    }
                }
                // holder is null when the purchase has neither obfuscated id; the catch below then
                // blanks the order field.
                DeveloperPayload = joPurchase.optString("developerPayload");
                AccountId = joPurchase.optString("obfuscatedAccountId");
                ProfileId = joPurchase.optString("obfuscatedProfileId");
                AccountIdentifiers holder = purchase.getAccountIdentifiers();
                // obfuscatedAccountId 格式为 userCode_orderNo
                String[] accountIds = holder.getObfuscatedAccountId().split("_");
                String accountId = accountIds[0];
                // Example: account id "u1_A9" splits to ["u1","A9"], giving order number A9; an id
                // like "u1_" splits to one element, so this index throws into the catch below.
                String profileId = accountIds[1];
                // Passed first to PaidInAppReq, the same position where retryUnReportOrderInternal
                // passes the cached order number.
                PackageName = profileId;
            } catch (Exception e) {
                e.printStackTrace();
                PackageName = "";
            }
            OrderId = joPurchase.optString("orderId");
            // An empty order id is sent as null rather than as an empty string.
            if (TextUtils.isEmpty(OrderId)) {
                OrderId = null;
            }
            // By the argument order retryUnReportOrderInternal uses, the purchase token fills the
            // payload slot, SKU the product id and OrderId the transaction id.
            paidInAppReq = new PaidInAppReq(PackageName, payType, PurchaseToken, SKU, roomCode, OrderId);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            paidInAppReq = new PaidInAppReq();
        }
        return paidInAppReq;
    }

    /**
     * 初始化BillingClient
     */
    private void initBillingClient(int action) {
        // The client is built once, with the shared purchases listener and pending purchases
        // enabled.
        if (mBillingClient == null) {
            Context context = RoomApplication.context;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (mPurchasesUpdatedListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            mBillingClient = BillingClient.newBuilder(context).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
        }
        // action picks what runs once setup succeeds: 1 starts recharge, 2 queries history; a
        // failed setup runs neither, and a disconnect triggers no reconnect.
        if (!mBillingClient.isReady()) {
            BillingClientStateListener stateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        if (action == 1) {
                            recharge();
                        } else if (action == 2) {
                            queryHistory();
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            };
            mBillingClient.startConnection(stateListener);
        }
    }

    /**
     * 关闭服务
     */
    public void release() {
        // Ends a ready connection but keeps mBillingClient, so the next startPay or
        // startQueryHistory reuses that object instead of building a new one.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }

    public void startPay(PayParams payParams) {
        // Stored first so the SKU callback, which runs later, can read it.
        this.payParams = payParams;
        // A missing client is built and connected with action 1, which runs recharge after setup;
        // an existing client goes straight to recharge.
        if (mBillingClient == null) {
            initBillingClient(1);
        } else {
            recharge();
        }
    }

    /**
     * Starts a setup with action 2 when no client exists, or otherwise queries right away; the
     * cached orders whose verify failed are reported again as well.
     */
    public void startQueryHistory() {
        queryLocalUnReport();
        if (mBillingClient == null) {
            initBillingClient(2);
        } else {
            queryHistory();
        }
    }

    private void recharge() {
        // Each guard returns silently; when the client is still connecting, recharge is run
        // instead by the setup callback.
        if (mBillingClient == null) {
            return;
        }
        if (!mBillingClient.isReady()) {
            return;
        }
        if (payParams == null) {
            return;
        }
        List<String> skuList = new ArrayList<>();
        skuList.add(payParams.getProductId());
        ArrayList<String> skusToQuery = new ArrayList<>(skuList);
        // Only a code-0 result with a non-null list goes on to launch a flow.
        SkuDetailsResponseListener skuDetailsListener = (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0 && list != null) {
                {
                    // 传递过去的属性
                    StringBuilder payload = new StringBuilder();
                    AppUserInfo userInfo = UserDataCenter.INSTANCE.getAppUserInfo();
                    if (userInfo != null && userInfo.getUserCode() != null) {
                        payload.append(userInfo.getUserCode());
                    }
                    // The account id is userCode_orderNo, e.g. "u1_A9"; without a user code it is
                    // "_A9", which getPaidInAppReq still splits to order number A9.
                    payload.append("_").append(payParams.getOrderNo());

                    for (SkuDetails skuDetails : list) {
                        String productId = skuDetails.getSku();
                        // Only the detail whose SKU equals the requested product id launches the
                        // flow, and the loop stops after the first match.
                        if (payParams.getProductId().equals(productId)) {
                            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
                            skuDetailsParamsList.add(skuDetails);
                            final String obfuscatedAccountId = payload.toString();

                            BillingFlowParams val = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsParamsList.get(0))
                                    .setObfuscatedAccountId(obfuscatedAccountId).build();

                            // The flow needs a foreground activity; with none, the purchase is
                            // never started and nothing is reported.
                            Activity activity = ActivityStack.getInstance().currentActivity();
                            if (activity == null) {
                                return;
                            }
                            // The purchase outcome arrives later through
                            // mPurchasesUpdatedListener, not through this return value.
                            BillingResult launchResult = mBillingClient.launchBillingFlow(activity, val);
                            final int responseCode = launchResult.getResponseCode();
                            final String tag = TAG;
                            break;
                        }
                    }
                }
            }
        };
        // Queries just the one requested product, as an in-app item.
        mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skusToQuery).setType("inapp").build(),
                skuDetailsListener);
    }

    private void queryHistory() {
        // QueryPurchases to get existing purchases
        if (mBillingClient == null) {
            return;
        }
        if (!mBillingClient.isReady()) {
            return;
        }

        // Each owned in-app purchase goes through paySuccessByApp with the flag false, where
        // tokens already in filterPayList are skipped.
        PurchasesResponseListener purchasesListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : list) {
                        paySuccessByApp(purchase, false);
                    }
                }
            }
        };
        mBillingClient.queryPurchasesAsync("inapp", purchasesListener);
    }


    public void addPayListener(OnGooglePayListener listener) {
        if (this.payListener == null) {
            this.payListener = new ArrayList<>();
        }
        this.payListener.add(listener);
    }

    public void removePayListener(OnGooglePayListener listener) {
        if (this.payListener == null) {
            return;
        }
        this.payListener.remove(listener);
        // Dropping the empty list makes handleVerifyResult's null check skip notifying.
        if (this.payListener.size() == 0) {
            this.payListener = null;
        }

    }


    /**
     * 支付成功处理
     */
    public void handlePurchase(Purchase purchase, boolean realTime) {
        String token = purchase.getPurchaseToken();
        // Consuming removes the purchase from the owned list so the same product can be bought
        // again.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Only a successful consume leads to caching and server verify.
                if (billingResult.getResponseCode() == 0) {
                    consumerOrders(purchase, realTime);
                } else {
                    // On failure the returned token is freed from filterPayList so a later history
                    // query can process this purchase again.
                    if (filterPayList != null) {
                        filterPayList.remove(s);
                    }
                }
            }
        };

        // Uses the shared client, so this must run after initBillingClient has built it.
        mBillingClient.consumeAsync(consumeParams, listener);

    }

    /**
     * @see #handlePurchase(Purchase, boolean)
     */
    private void consumerOrders(Purchase purchase, boolean onRoom) {
        try {
            // The cache row and the verify request are both filled from this one PaidInAppReq.
            PaidInAppReq paidInAppReq = getPaidInAppReq(purchase);

            try {
                //添加消息本地缓存
                PaidInApp paidInApp = new PaidInApp();
                paidInApp.setOrderNo(paidInAppReq.getOrderNo());
                paidInApp.setPayType(paidInAppReq.getPayType() == null ? 0 : paidInAppReq.getPayType());
                paidInApp.setPayload(paidInAppReq.getPayload());
                paidInApp.setProductId(paidInAppReq.getProductId());
                paidInApp.setRoomCode(paidInAppReq.getRoomCode() == null ? 0 : paidInAppReq.getRoomCode());
                paidInApp.setTransactionId(paidInAppReq.getTransactionId());
                // saveOrUpdate updates the row whose orderNo matches or inserts a new one, so a
                // purchase processed twice keeps one cached row; it stays until a verify succeeds.
                paidInApp.saveOrUpdate("orderNo = ?",paidInAppReq.getOrderNo());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Verify runs even when caching failed, though then no row exists for a later retry.
            consumerOrdersApi(paidInAppReq, onRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void consumerOrdersApi(PaidInAppReq paidInAppRequest, final boolean onRoom) {
        if (rechargeApi == null) {
            rechargeApi = new RechargeApi();
        }
        // The request runs on an IO thread and its result is handled on the main thread; an error
        // is ignored, so the cached row stays and queryLocalUnReport resends it later.
        rechargeApi.verify(paidInAppRequest)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(() -> {
                })
                .subscribe(bodyResultBean -> handleVerifyResult(paidInAppRequest, onRoom, bodyResultBean), throwable -> {
                });
    }

    /**
     * @see #consumerOrdersApi(PaidInAppReq, boolean)
     */
    private void handleVerifyResult(PaidInAppReq paidInAppRequest, boolean onRoom, BaseResponseWrapper bodyResultBean) {
        //订单校验完成删除本地缓存
        if (bodyResultBean.getSuccess()) {
            // Only a successful verify removes the cached row, and only the first row matching the
            // order number.
            try {
                List<PaidInApp> l = LitePal.where("orderNo = ?", paidInAppRequest.getOrderNo()).limit(1).find(PaidInApp.class);
                if (l != null && l.size() > 0) {
                    PaidInApp pa = l.get(0);
                    pa.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every registered listener hears either success with the flag or the server's error
        // message.
        if (payListener != null) {
            for (OnGooglePayListener listener : payListener) {
                if (bodyResultBean.getSuccess()) {
                    listener.onBuySuccess(onRoom);
                } else {
                    listener.onBuyError(bodyResultBean.getErrorMessage());
                }
            }
        }
    }


    /**
     * 支付成功回调
     */
    private synchronized void paySuccessByApp(Purchase item, boolean onRoom) {
        if (item == null) {
            return;
        }
        try {
            if (null == filterPayList) {
                filterPayList = new ArrayList<>();
            }
            String token = item.getPurchaseToken();
            // The check and add happen under the method lock, so two callbacks carrying the same
            // token cannot both pass.
            if (filterPayList.contains(token)) {
                return;
            }
            filterPayList.add(token);
            // The server is told of the purchase before it is consumed; that report is
            // fire-and-forget.
            paid(item);
            handlePurchase(item, onRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see #paySuccessByApp(Purchase, boolean)
     */
    private void paid(Purchase item) {
        try {
            PaidInAppReq paidInAppReq = getPaidInAppReq(item);
            if (rechargeApi == null) {
                rechargeApi = new RechargeApi();
            }
            // Result and error of the paid call are both ignored.
            rechargeApi.paid(paidInAppReq).compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe(bodyResultBean -> {}, throwable -> {});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询本地缓存订单信息，并校验以确保所有订单都回传
     */
    public void queryLocalUnReport() {
        // The scan runs on an IO thread; the outer Observable only hosts it and emits nothing.
        Observable.create(emitter -> emitLocalUnReportInternal(emitter)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 重要：补单机制需保持队列顺序并通过延时逐个调用，确保所有订单都回传
     */
    private void emitLocalUnReportInternal(ObservableEmitter<Object> emit) {
        try {
            // Each cached row is an order whose verify has not yet succeeded or whose row delete
            // failed.
            List<PaidInApp> list = LitePal.findAll(PaidInApp.class);
            if (null == list || list.isEmpty()) {
                return;
            }
            // zip pairs each row with an interval tick and keeps only the row, so rows go out one
            // per second in stored order: with three rows, sends happen at 0 s, 1 s and 2 s, and
            // zip completes when the list runs out.
            Observable.zip(Observable.fromIterable(list), Observable.interval(0L, 1_000L, TimeUnit.MILLISECONDS),
                            (paidInApp, tick) -> paidInApp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(paidInApp -> retryUnReportOrderInternal(paidInApp))
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void retryUnReportOrderInternal(PaidInApp paidInApp) {
        final int payType = paidInApp.getPayType();
        // Rebuilds the request from the cached fields in the argument order consumerOrders stored
        // them, then verifies with the flag false; a success deletes this row in
        // handleVerifyResult.
        PaidInAppReq paidInAppRequest = new PaidInAppReq(paidInApp.getOrderNo(), payType, paidInApp.getPayload(), paidInApp.getProductId(), paidInApp.getRoomCode(), paidInApp.getTransactionId());
        consumerOrdersApi(paidInAppRequest, false);
    }

}
