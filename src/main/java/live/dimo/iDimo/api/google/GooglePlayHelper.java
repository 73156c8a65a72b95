package live.dimo.iDimo.api.google;

import account.AccountIdHolder;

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

import billing.BillingClientBase;
import billing.BillingLog;
import billing.BillingReceiver;
import billing.BillingRequest;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.BillingServiceConnection;
import billing.BillingStateListener;
import billing.BillingTimeoutTask;
import billing.BuyIntentRequest;
import billing.ConsumeListener;
import billing.ConsumeParams;
import billing.DefaultBillingClient;
import billing.PurchaseUpdateListener;
import billing.PurchasesQueryListener;
import billing.PurchasesQueryRequest;
import billing.SkuDetailsListener;

import broadcast.BroadcastManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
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

import resources.StringResUtils;

import rx.ObservableEmitter;
import rx.RxObservable;

import schedulers.AppSchedulers;

import stack.ActivityStack;

import strategy.FullResponseStrategy;

import tasks.TimeoutTask;

import widget.CircleRouter;
import widget.TabItemFactory;

/**
 * @Description: 谷歌支付
 */
public class GooglePlayHelper {
    private static final String TAG = "GooglePlayHelper";
    /**
     * Created lazily by getInstance(); every caller shares this one helper, its billing client and
     * its listener list.
     */
    private static GooglePlayHelper instance;
    private BillingClientBase mBillingClient;
    private PayParams payParams;
    private List<OnGooglePayListener> payListener;
    private List<String> filterPayList;
    private RechargeApi rechargeApi;
    /**
     * Receives purchase updates from the billing client. Only code 0 with a non-null list hands
     * purchases on, each with onRoom set to true. Code 7 re-reads owned purchases through
     * queryHistory() instead of showing failure. The listed codes show a failure toast, and any
     * other code is ignored.
     */
    private final PurchaseUpdateListener mPurchasesUpdatedListener = (billingResult, list) -> {
        switch (billingResult.responseCode) {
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

    /**
     * Private so instances only come from getInstance().
     */
    private GooglePlayHelper() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both passed the first check from creating two helpers.
     */
    public static GooglePlayHelper getInstance() {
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
        // Builds the verify/report request from the purchase JSON. Any exception in the outer try
        // yields an empty PaidInAppReq and is recorded to Crashlytics, so callers always get a
        // non-null request.
        PaidInAppReq paidInAppReq;
        String SKU;
        String PurchaseToken;
        String OrderId;
        String DeveloperPayload;
        String AccountId;
        String ProfileId;
        String PackageName;
        // Stays 0 unless the user is in a room that has a room code when the purchase is
        // processed.
        int roomCode = 0;
        try {
            int payType = PayType.GOOGLE.getPayType();
            ArrayList<String> skus = new ArrayList<>();
            JSONObject joPurchase = purchase.c;
            // "productIds" wins when both keys are present. Only the first id is used as SKU
            // below.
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
            // Throws when neither key gave an id; the outer catch then returns the empty request.
            SKU = skus.get(0);
            PurchaseToken = purchase.a();
            // Failures in this inner block only blank the order field (PackageName becomes "");
            // the rest of the request is still built.
            try {
                if (UserDataCenter.INSTANCE.getOnRoom()) {
                    CreateRoomReq currentRoomInfo = ChatRoomCenter.Companion.getInstance().getJoinRoomInfoValue();
                    if (null != currentRoomInfo && null != currentRoomInfo.getRoomCode()) {
                        roomCode = currentRoomInfo.getRoomCode();
                    }
                }
                // optString returns "" for a missing key, never null, so the null checks below
                // always create the holder.
                DeveloperPayload = joPurchase.optString("developerPayload");
                AccountId = joPurchase.optString("obfuscatedAccountId");
                ProfileId = joPurchase.optString("obfuscatedProfileId");
                AccountIdHolder holder = null;
                if (AccountId != null || ProfileId != null) {
                    holder = new AccountIdHolder();
                    holder.accountId = AccountId;
                }
                // obfuscatedAccountId 格式为 userCode_orderNo
                String[] accountIds = holder.accountId.split("_");
                String accountId = accountIds[0];
                String profileId = accountIds[1];
                // The order number goes in the first constructor argument;
                // retryUnReportOrderInternal() passes the cached order number in that same slot.
                PackageName = profileId;
            } catch (Exception e) {
                e.printStackTrace();
                PackageName = "";
            }
            OrderId = joPurchase.optString("orderId");
            // An empty order id is sent as null rather than "".
            if (TextUtils.isEmpty(OrderId)) {
                OrderId = null;
            }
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
        // action 1 runs recharge() and action 2 runs queryHistory() once setup succeeds; any other
        // value only connects.
        if (mBillingClient == null) {
            Context context = RoomApplication.context;
            TabItemFactory factory = new TabItemFactory(5);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (mPurchasesUpdatedListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            mBillingClient = new DefaultBillingClient(factory, context, mPurchasesUpdatedListener);
        }
        // An existing, ready client skips setup entirely.
        if (!mBillingClient.isReady()) {
            BillingStateListener stateListener = new BillingStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResponse billingResult) {
                    // The pending action is replayed only on a success result. Failures, including
                    // "already connecting", leave the request dropped, and the caller must start
                    // it again.
                    if (billingResult.responseCode == 0) {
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
            DefaultBillingClient client = (DefaultBillingClient) mBillingClient;
            // A ready client reports success straight away, so the pending action runs
            // synchronously.
            if (client.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.logApiCall(BillingLog.apiCall(6));
                stateListener.onBillingSetupFinished(BillingResponses.ok);
            } else if (client.state == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingResponse result = BillingResponses.alreadyConnecting;
                client.logFailure(BillingLog.failure(37, 6, result));
                stateListener.onBillingSetupFinished(result);
            } else if (client.state == 3) {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                BillingResponse result = BillingResponses.serviceDisconnected;
                client.logFailure(BillingLog.failure(38, 6, result));
                stateListener.onBillingSetupFinished(result);
            } else {
                // Marks the connection as in progress before binding so a concurrent call takes
                // the branch above.
                client.state = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                client.serviceConnection = new BillingServiceConnection(client, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Resolves the billing bind intent restricted to the Play Store package; an empty
                // result means no billing service on the device.
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                int failureReason = 1;
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Binds only when the resolved service really belongs to
                        // com.android.vending and has a class name.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName component = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.version);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                // On a successful bind the setup result arrives later through the
                                // serviceConnection created above, not here.
                                return;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            failureReason = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            failureReason = 40;
                        }
                    }
                } else {
                    failureReason = 41;
                }
                // Reset from connecting to state 0 so a later call takes this setup branch again;
                // failureReason records which check failed.
                client.state = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                BillingResponse result = BillingResponses.billingUnavailable;
                client.logFailure(BillingLog.failure(failureReason, 6, result));
                stateListener.onBillingSetupFinished(result);
            }
        }
    }

    /**
     * 关闭服务
     */
    public void release() {
        // Tears down only a ready client; the client object itself is kept, in state 3.
        if (mBillingClient != null && mBillingClient.isReady()) {
            DefaultBillingClient client = (DefaultBillingClient) mBillingClient;
            client.logApiCall(BillingLog.apiCall(12));
            try {
                if (client.broadcastManager != null) {
                    BroadcastManager manager = client.broadcastManager;
                    BillingReceiver receiver = (BillingReceiver) manager.receiver;
                    Context context = (Context) manager.context;
                    receiver.unregister(context);
                    ((BillingReceiver) manager.extraReceiver).unregister(context);
                }
                if (client.serviceConnection != null) {
                    BillingServiceConnection connection = client.serviceConnection;
                    // Both fields change under the connection's lock, so code reading them under
                    // that lock sees them change together.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // unbindService runs only when a service is bound.
                if (client.serviceConnection != null && client.service != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executor = client.executor;
                if (executor != null) {
                    // shutdownNow interrupts running billing tasks and drops queued ones.
                    executor.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Set in finally so the client counts as closed even if teardown threw.
                client.state = 3;
            }
        }
    }

    /**
     * payParams is stored before setup starts because recharge() reads it from the setup callback.
     * A second call before setup finishes replaces it, and the latest params are used.
     */
    public void startPay(PayParams payParams) {
        this.payParams = payParams;
        if (mBillingClient == null) {
            initBillingClient(1);
        } else {
            recharge();
        }
    }

    /**
     * Starts a setup with action 2 when no client exists, or otherwise queries right away.
     */
    public void startQueryHistory() {
        if (mBillingClient == null) {
            initBillingClient(2);
        } else {
            queryHistory();
        }
    }

    /**
     * Silently returns when there is no client, the client is not ready, or there are no pay
     * params. No listener is told.
     */
    private void recharge() {
        if (mBillingClient == null) {
            return;
        }
        if (!mBillingClient.isReady()) {
            return;
        }
        if (payParams == null) {
            return;
        }
        // Queries details for exactly one product id, the one in payParams.
        List<String> skuList = new ArrayList<>();
        skuList.add(payParams.getProductId());
        ArrayList<String> skusToQuery = new ArrayList<>(skuList);
        // Runs when the detail query finishes. Only a detail whose "productId" matches payParams
        // launches a purchase; a failed or empty result does nothing.
        SkuDetailsListener skuDetailsListener = (billingResult, list) -> {
            if (billingResult.responseCode == 0 && list != null) {
                {
                    // 传递过去的属性
                    StringBuilder payload = new StringBuilder();
                    AppUserInfo userInfo = UserDataCenter.INSTANCE.getAppUserInfo();
                    if (userInfo != null && userInfo.getUserCode() != null) {
                        payload.append(userInfo.getUserCode());
                    }
                    // The payload is "userCode_orderNo", e.g. "1001_A77". It is never empty
                    // because "_" is always appended. getPaidInAppReq() splits it back on "_".
                    payload.append("_").append(payParams.getOrderNo());

                    for (SkuDetails skuDetails : list) {
                        String productId = skuDetails.b.optString("productId");
                        if (payParams.getProductId().equals(productId)) {
                            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
                            skuDetailsParamsList.add(skuDetails);
                            final String obfuscatedAccountId = payload.toString();

                            boolean empty = skuDetailsParamsList.isEmpty();
                            if (empty) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (!empty) {
                                if (skuDetailsParamsList.contains(null)) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                                if (skuDetailsParamsList.size() > 1) {
                                    SkuDetails skuDetails1 = skuDetailsParamsList.get(0);
                                    String skuType = skuDetails1.a();
                                    int skuDetailsParamsListSize = skuDetailsParamsList.size();

                                    for (int i = 0; i < skuDetailsParamsListSize; ++i) {
                                        SkuDetails newSkuDetails = (SkuDetails) skuDetailsParamsList.get(i);
                                        // All SKUs must have the same SKU type, except for SKUs included in Play Pass.
                                        if (!skuType.equals("play_pass_subs") && !newSkuDetails.a().equals("play_pass_subs") && !skuType.equals(newSkuDetails.a())) {
                                            throw new IllegalArgumentException("SKUs should have the same type.");
                                        }
                                    }

                                    String packageName = skuDetails1.b.optString("packageName");
                                    int newSkuDetailsParamsListSize = skuDetailsParamsList.size();

                                    for (int i = 0; i < newSkuDetailsParamsListSize; ++i) {
                                        SkuDetails newSkuDetails = (SkuDetails) skuDetailsParamsList.get(i);
                                        // All SKUs except those included in Play Pass must have the same package name.
                                        if (!skuType.equals("play_pass_subs") && !newSkuDetails.a().equals("play_pass_subs") && !packageName.equals(newSkuDetails.b.optString("packageName"))) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                            }

                            FullResponseStrategy val = new FullResponseStrategy();
                            val.hasPackageName = !empty && !((SkuDetails) skuDetailsParamsList.get(0)).b.optString("packageName").isEmpty();
                            val.accountId = obfuscatedAccountId;
                            boolean hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                            if (hasOldSku && hasExternalTransaction) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            val.subscriptionParams = new CircleRouter(5);
                            val.skuDetailsList = new ArrayList<>(skuDetailsParamsList);
                            val.productDetailsParams = zzai.zzk();

                            // With no foreground activity the purchase flow is not started and no
                            // failure is reported.
                            Activity activity = ActivityStack.getInstance().currentActivity();
                            if (activity == null) {
                                return;
                            }
                            DefaultBillingClient client = (DefaultBillingClient) mBillingClient;
                            BillingResponse launchResult;
                            // Each failed check sets launchResult, logs the failure and breaks
                            // out. launchResult becomes ok only when the buy activity was started.
                            launch:
                            {
                                if (client.broadcastManager == null || (PurchaseUpdateListener) client.broadcastManager.purchasesListener == null) {
                                    launchResult = BillingResponses.missingPurchasesListener;
                                    client.logFailure(BillingLog.failure(12, 2, launchResult));
                                    break launch;
                                }
                                if (!client.isReady()) {
                                    launchResult = BillingResponses.serviceDisconnected;
                                    client.logFailure(BillingLog.failure(2, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                ArrayList<SkuDetails> launchSkus = new ArrayList<>();
                                launchSkus.addAll((ArrayList) val.skuDetailsList);
                                List productDetailsParams = (zzai) val.productDetailsParams;
                                SkuDetails firstSku = (SkuDetails) zzan.zza(launchSkus, null);
                                if (zzan.zza(productDetailsParams, null) != null) {
                                    throw new ClassCastException();
                                }
                                String firstSkuId = firstSku.b.optString("productId");
                                String firstSkuType = firstSku.a();
                                if (firstSkuType.equals("subs") && !client.subscriptionsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                    launchResult = BillingResponses.subscriptionsUnsupported;
                                    client.logFailure(BillingLog.failure(9, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                // accountId is always set here, so this launch needs a client that
                                // supports extra params.
                                if (((String) val.accountId != null || val.hasPackageName) && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    launchResult = BillingResponses.extraParamsUnsupported;
                                    client.logFailure(BillingLog.failure(18, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                if (launchSkus.size() > 1 && !client.multiItemSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    launchResult = BillingResponses.multiItemUnsupported;
                                    client.logFailure(BillingLog.failure(19, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                if (!productDetailsParams.isEmpty() && !client.productDetailsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    launchResult = BillingResponses.productDetailsUnsupported;
                                    client.logFailure(BillingLog.failure(20, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                Future future;
                                int failureCode;
                                if (client.extraParamsSupported) {
                                    // Pending-purchase and alternative-billing flags are forwarded
                                    // to the buy intent only when the client enabled them.
                                    boolean pendingPurchases = client.pendingPurchasesEnabled;
                                    boolean alternativeBilling = client.alternativeBillingEnabled;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", client.version);
                                    if (!TextUtils.isEmpty((String) val.accountId)) {
                                        bundle.putString("accountId", (String) val.accountId);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("obfuscatedProfileId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseToken", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    if (pendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // From here on, each list in the bundle describes the same
                                    // SKUs in the same order as launchSkus.
                                    if (!launchSkus.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasSerializedDocId = false;
                                        for (SkuDetails sku : launchSkus) {
                                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                            }
                                            // An empty "offerIdToken" falls back to the
                                            // "offer_id_token" key.
                                            String offerIdToken = sku.b.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = sku.b.optString("offer_id_token");
                                            }
                                            String offerId = sku.b.optString("offer_id");
                                            int offerType = sku.b.optInt("offer_type");
                                            String serializedDocId = sku.b.optString("serializedDocid");
                                            // Offer tokens, ids, types and doc ids get one entry
                                            // per SKU, even when empty, so they stay index-aligned
                                            // with launchSkus. Each list is put into the bundle
                                            // only if at least one entry is non-empty, or for
                                            // offer types non-zero.
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(offerType);
                                            hasOfferType |= offerType != 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        // skuDetailsTokens only holds non-empty tokens, so it is
                                        // not index-aligned with launchSkus.
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocId) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // The first SKU travels as firstSkuId; only indices 1 and
                                        // up are listed here. For example, 3 SKUs give 2
                                        // additional entries.
                                        if (launchSkus.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(launchSkus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(launchSkus.size() - 1);
                                            for (int i = 1; i < launchSkus.size(); i++) {
                                                additionalSkus.add(launchSkus.get(i).b.optString("productId"));
                                                additionalSkuTypes.add(launchSkus.get(i).a());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParams.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParams.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        // ProductDetails 参数在此流程中不受支持
                                        if (productDetailsParams.size() > 0) {
                                            throw new ClassCastException();
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // Offer-token lists are refused when the client lacks
                                    // offer-token support, even though the bundle was already
                                    // built.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                        launchResult = BillingResponses.offerTokenUnsupported;
                                        client.logFailure(BillingLog.failure(21, 2, launchResult));
                                        client.deliverResult(launchResult);
                                        break launch;
                                    }
                                    boolean hasSkuPackageName;
                                    if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // When the activity was started with a PROXY_PACKAGE extra,
                                    // the proxy name and its version name are forwarded. An
                                    // uninstalled proxy gets the version text "package not found".
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzk("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first matching rule picks the version. A non-empty
                                    // product-details list with support gives 17. Otherwise a
                                    // package name with support gives 15, else pending purchases
                                    // give 9, else 6. For example, a SKU with a package name on a
                                    // client supporting it gives 15.
                                    int apiVersion = client.productDetailsSupported && !productDetailsParams.isEmpty() ? 17
                                            : client.skuPackageNameSupported && hasSkuPackageName ? 15 : client.pendingPurchasesEnabled ? 9 : 6;
                                    // The request is given 5000 ms here, and the wait at
                                    // future.get below uses the same 5000 ms.
                                    future = client.submit(new BuyIntentRequest(client, apiVersion, firstSkuId, firstSkuType, val, bundle), 5000L, null, client.uiHandler);
                                    failureCode = 78;
                                } else {
                                    future = client.submit(new BillingRequest(client, firstSkuId, firstSkuType, 2), 5000L, null, client.uiHandler);
                                    failureCode = 80;
                                }
                                try {
                                    if (future == null) {
                                        launchResult = BillingResponses.serviceDisconnected;
                                        client.logFailure(BillingLog.failure(25, 2, launchResult));
                                        client.deliverResult(launchResult);
                                        break launch;
                                    }
                                    // Blocks the thread running this listener for up to 5000 ms.
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                                    String debugMessage = zzb.zzg(buyIntentBundle, "BillingClient");
                                    // A non-zero code in the returned bundle aborts the launch.
                                    // The failure reason is 23 when a bundle came back, otherwise
                                    // the code chosen for the request type.
                                    if (responseCode != 0) {
                                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResponse error = BillingResponses.of(responseCode, debugMessage);
                                        client.logFailure(BillingLog.failure(buyIntentBundle != null ? 23 : failureCode, 2, error));
                                        client.deliverResult(error);
                                        launchResult = error;
                                        break launch;
                                    }
                                    // The PendingIntent from the bundle is started through
                                    // ProxyBillingActivity. The purchase result arrives later
                                    // through mPurchasesUpdatedListener.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    launchResult = BillingResponses.timeout;
                                    client.logFailure(BillingLog.failure(4, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                } catch (Exception e) {
                                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    launchResult = BillingResponses.serviceDisconnected;
                                    client.logFailure(BillingLog.failure(5, 2, launchResult));
                                    client.deliverResult(launchResult);
                                    break launch;
                                }
                                launchResult = BillingResponses.ok;
                            }
                            final int responseCode = launchResult.responseCode;
                            final String tag = TAG;
                            // Stops after the first matching detail, so at most one purchase flow
                            // is started per query.
                            break;
                        }
                    }
                }
            }
        };
        // A detail query that can't be submitted still calls the listener, with a failure result
        // and a null list.
        DefaultBillingClient queryClient = (DefaultBillingClient) mBillingClient;
        if (!queryClient.isReady()) {
            BillingResponse result = BillingResponses.serviceDisconnected;
            queryClient.logFailure(BillingLog.failure(2, 8, result));
            skuDetailsListener.onSkuDetailsResponse(result, null);
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            BillingResponse result = BillingResponses.emptySkuType;
            queryClient.logFailure(BillingLog.failure(49, 8, result));
            skuDetailsListener.onSkuDetailsResponse(result, null);
        } else if (queryClient.submit(new BillingRequest(queryClient, skusToQuery, skuDetailsListener, 0), 30000L, new TimeoutTask(queryClient, 6, skuDetailsListener, false), queryClient.timeoutHandler()) == null) {
            BillingResponse result = queryClient.connectionError();
            queryClient.logFailure(BillingLog.failure(25, 8, result));
            skuDetailsListener.onSkuDetailsResponse(result, null);
        }
    }

    /**
     * Re-reads purchases the store still holds and passes each through paySuccessByApp() with
     * onRoom false. The token filter there keeps purchases already in progress from being handled
     * twice.
     */
    private void queryHistory() {
        // QueryPurchases to get existing purchases
        if (mBillingClient == null) {
            return;
        }
        if (!mBillingClient.isReady()) {
            return;
        }

        PurchasesQueryListener purchasesListener = new PurchasesQueryListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResponse billingResult, List<Purchase> list) {
                // Only a success result is acted on.
                if (billingResult.responseCode == 0) {
                    for (Purchase purchase : list) {
                        paySuccessByApp(purchase, false);
                    }
                }
            }
        };
        DefaultBillingClient client = (DefaultBillingClient) mBillingClient;
        if (!client.isReady()) {
            BillingResponse result = BillingResponses.serviceDisconnected;
            client.logFailure(BillingLog.failure(2, 9, result));
            purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzk("BillingClient", "Please provide a valid product type.");
            BillingResponse result = BillingResponses.invalidProductType;
            client.logFailure(BillingLog.failure(50, 9, result));
            purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
        } else if (client.submit(new PurchasesQueryRequest(client, purchasesListener), 30000L, new TimeoutTask(client, 7, purchasesListener, false), client.timeoutHandler()) == null) {
            BillingResponse result = client.connectionError();
            client.logFailure(BillingLog.failure(25, 9, result));
            purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
        }
    }


    /**
     * The list is created on first add. The same listener can be added more than once and is then
     * notified once per entry.
     */
    public void addPayListener(OnGooglePayListener listener) {
        if (this.payListener == null) {
            this.payListener = new ArrayList<>();
        }
        this.payListener.add(listener);
    }

    /**
     * Removes one occurrence; the list is reset to null once empty so addPayListener() recreates
     * it.
     */
    public void removePayListener(OnGooglePayListener listener) {
        if (this.payListener == null) {
            return;
        }
        this.payListener.remove(listener);
        if (this.payListener.size() == 0) {
            this.payListener = null;
        }

    }


    /**
     * 支付成功处理
     */
    public void handlePurchase(Purchase purchase, boolean realTime) {
        // Consumes the purchase and verifies it with the server only after the consume succeeds.
        // Throws when token is null; paySuccessByApp() catches that.
        String token = purchase.a();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = token;

        BillingClientBase billingClient = mBillingClient;
        ConsumeListener listener = new ConsumeListener() {
            @Override
            public void onConsumeResponse(BillingResponse billingResult, String s) {
                // realTime is passed on unchanged and ends up as the onRoom flag given to
                // listeners.
                if (billingResult.responseCode == 0) {
                    consumerOrders(purchase, realTime);
                } else {
                    // On a failed consume the token leaves the filter, so a later update or
                    // history query can retry this purchase.
                    if (filterPayList != null) {
                        filterPayList.remove(s);
                    }
                }
            }
        };

        DefaultBillingClient client = (DefaultBillingClient) billingClient;
        if (!client.isReady()) {
            BillingResponse result = BillingResponses.serviceDisconnected;
            client.logFailure(BillingLog.failure(2, 4, result));
            listener.onConsumeResponse(result, consumeParams.purchaseToken);
        } else if (client.submit(new BillingRequest(client, consumeParams, listener, 1), 30000L, new BillingTimeoutTask(client, 0, listener, consumeParams), client.timeoutHandler()) == null) {
            BillingResponse result = client.connectionError();
            client.logFailure(BillingLog.failure(25, 4, result));
            listener.onConsumeResponse(result, consumeParams.purchaseToken);
        }

    }

    /**
     * @see #handlePurchase(Purchase, boolean)
     */
    private void consumerOrders(Purchase purchase, boolean onRoom) {
        // Caches the order locally before verifying, so an order whose verify call fails or never
        // returns is retried by queryLocalUnReport().
        try {
            PaidInAppReq paidInAppReq = getPaidInAppReq(purchase);

            try {
                //添加消息本地缓存
                PaidInApp paidInApp = new PaidInApp();
                paidInApp.setOrderNo(paidInAppReq.getOrderNo());
                // Null pay type and room code are stored as 0.
                paidInApp.setPayType(paidInAppReq.getPayType() == null ? 0 : paidInAppReq.getPayType());
                paidInApp.setPayload(paidInAppReq.getPayload());
                paidInApp.setProductId(paidInAppReq.getProductId());
                paidInApp.setRoomCode(paidInAppReq.getRoomCode() == null ? 0 : paidInAppReq.getRoomCode());
                paidInApp.setTransactionId(paidInAppReq.getTransactionId());
                // Keyed on orderNo, so verifying the same order again updates its row instead of
                // adding a second one.
                paidInApp.saveOrUpdate("orderNo = ?",paidInAppReq.getOrderNo());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Runs after the cache write so the row exists before a success result deletes it.
            consumerOrdersApi(paidInAppReq, onRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by fresh purchases and cache retries. Network errors are ignored; the cached row then
     * stays for the next retry.
     */
    private void consumerOrdersApi(PaidInAppReq paidInAppRequest, final boolean onRoom) {
        if (rechargeApi == null) {
            rechargeApi = new RechargeApi();
        }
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
            // The cached row is deleted only after a successful verify; a failure keeps it for
            // queryLocalUnReport().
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
        // Every registered listener hears the result, success or failure; with none registered the
        // result is only reflected in the cache.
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
        // Synchronized so the token check and add below can't interleave between threads.
        if (item == null) {
            return;
        }
        try {
            if (null == filterPayList) {
                filterPayList = new ArrayList<>();
            }
            String token = item.a();
            // A token already in the filter is skipped. A token stays there until its consume
            // fails, so a consumed purchase is never handled twice by this helper.
            if (filterPayList.contains(token)) {
                return;
            }
            filterPayList.add(token);
            // Reports the purchase to the server before consuming. The report's result is ignored
            // and does not gate the consume.
            paid(item);
            // Exceptions here, including a null token, are only printed; the token stays in the
            // filter.
            handlePurchase(item, onRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see #paySuccessByApp(Purchase, boolean)
     */
    private void paid(Purchase item) {
        // Fire-and-forget report; build, network and subscriber errors are all swallowed.
        try {
            PaidInAppReq paidInAppReq = getPaidInAppReq(item);
            if (rechargeApi == null) {
                rechargeApi = new RechargeApi();
            }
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
        // The local database is read on the background scheduler. The created observable never
        // emits and only serves to run that read.
        RxObservable.create(emitter -> emitLocalUnReportInternal(emitter)).subscribeOn(AppSchedulers.background).subscribe();
    }

    /**
     * 重要：补单机制需保持队列顺序并通过延时逐个调用，确保所有订单都回传
     */
    private void emitLocalUnReportInternal(ObservableEmitter<Object> emit) {
        // Returns at once when nothing is cached.
        try {
            List<PaidInApp> list = LitePal.findAll(PaidInApp.class);
            if (null == list || list.isEmpty()) {
                return;
            }
            // Zipping with a 0 ms / 1000 ms interval releases one order per second in list order.
            // For example, three orders retry at 0 s, 1 s and 2 s. The stream ends when the list
            // runs out.
            RxObservable.zip(RxObservable.fromIterable(list), RxObservable.interval(0L, 1_000L, TimeUnit.MILLISECONDS),
                            (paidInApp, tick) -> paidInApp)
                    .subscribeOn(AppSchedulers.background)
                    .observeOn(AppSchedulers.background)
                    .doOnNext(paidInApp -> retryUnReportOrderInternal(paidInApp))
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the request from the cached row and verifies it with onRoom false; success deletes
     * the row in handleVerifyResult().
     */
    private void retryUnReportOrderInternal(PaidInApp paidInApp) {
        final int payType = paidInApp.getPayType();
        PaidInAppReq paidInAppRequest = new PaidInAppReq(paidInApp.getOrderNo(), payType, paidInApp.getPayload(), paidInApp.getProductId(), paidInApp.getRoomCode(), paidInApp.getTransactionId());
        consumerOrdersApi(paidInAppRequest, false);
    }

}
