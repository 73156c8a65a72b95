/*
 * Function0 factory whose invoke returns one object chosen by caseIndex. The results are API
 * clients, ObservableLiveData holders, a HashMap, or values from static helpers on ConfigService,
 * LoadFileService, LoadGiftService, LoadVideoService and ServiceTemplate. Indices using new build
 * a fresh object on each call, while those calling Companion.getInstance() on UserDetailApi or
 * WalletApi leave any sharing across calls to getInstance.
 */
package app.callback4;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import livedata.ObservableLiveData;
import live.dimo.iDimo.api.network.AdvApi;
import live.dimo.iDimo.api.network.KingdomApi;
import live.dimo.iDimo.api.network.RechargeApi;
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi;
import live.dimo.iDimo.api.network.UserApi;
import live.dimo.iDimo.api.network.UserDetailApi;
import live.dimo.iDimo.api.network.WalletApi;
import live.dimo.iDimo.app.service.ConfigService;
import live.dimo.iDimo.app.service.LoadFileService;
import live.dimo.iDimo.app.service.LoadGiftService;
import live.dimo.iDimo.app.service.LoadVideoService;
import live.dimo.iDimo.app.service.ServiceTemplate;

public final class ServiceProvider implements Function0 {
    /**
     * Fixed at construction; 29 and any other index not listed, including negatives, fall to
     * ServiceTemplate.createDisposableList.
     */
    public final int caseIndex;

    public ServiceProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // The return type is Object, so callers must cast to the type that matches their index;
        // several indices give the same type, for example 7 to 11 and 19 each return a fresh
        // ObservableLiveData.
        switch (caseIndex) { case 0:
            return new RichCharmGiftTaskApi();
            case 1:
            return UserDetailApi.Companion.getInstance();
            case 2:
            return new KingdomApi();
            case 3:
            return UserDetailApi.Companion.getInstance();
            case 4:
            return new UserApi();
            case 5:
            return new KingdomApi();
            case 6:
            return new AdvApi();
            case 7:
            return new ObservableLiveData();
            case 8:
            return new ObservableLiveData();
            case 9:
            return new ObservableLiveData();
            case 10:
            return new ObservableLiveData();
            case 11:
            return new ObservableLiveData();
            case 12:
            return new UserApi();
            case 13:
            return new RechargeApi();
            case 14:
            return WalletApi.Companion.getInstance();
            case 15:
            return new RichCharmGiftTaskApi();
            case 16:
            return new RichCharmGiftTaskApi();
            case 17:
            return new HashMap();
            case 18:
            return new UserApi();
            case 19:
            return new ObservableLiveData();
            case 20:
            return ConfigService.newCommonApi();
            case 21:
            return ConfigService.newLoginUnionApi();
            case 22:
            return ConfigService.newGiftApi();
            case 23:
            return LoadFileService.createDownloadMap();
            case 24:
            return LoadFileService.getDefaultFileSavePath();
            case 25:
            return LoadFileService.createUpdateCallList();
            case 26:
            return LoadGiftService.getImageSavePath();
            case 27:
            return LoadVideoService.getVideoSavePath();
            case 28:
            return ServiceTemplate.createCompositeDisposable();
            default:
            return ServiceTemplate.createDisposableList(); }
    }
}
