package app.callback4;

import app.callback2.ResultCallback;
import app.chatroom3.GameListHandler;
import app.chatroom3.RocketAnimator;
import chatroom.RuleDialog;
import dispatch.DispatchLambda;
import lambdas.GameJoinConsumer;
import messages.ChatSessionCallback;
import app.chat.ui2.HomeMessageCallback;
import responses.WrapperCallback;
import app.ui.helper.ResponseCallback;
import app.callbacks.SettingObserverCallback;

import kotlin.jvm.functions.Function1;

import loaders.AdvActionConsumer;
import loaders.BaseDialog;
import loaders.DownloadCallback;

import live.dimo.iDimo.app.service.ConfigService;
import live.dimo.iDimo.app.service.LoadFileService;
import live.dimo.iDimo.app.service.LoadGiftService;
import live.dimo.iDimo.app.service.LoadVideoService;
import live.dimo.iDimo.app.service.TaskService;
import live.dimo.iDimo.ui.message.NoticeApiActivity;

/**
 * Adapts a Function1 to the io.reactivex.functions.Consumer consumer interface. The variant picks the class the function is
 * cast to, and whether it is invoked directly or passed to a service helper. The variant must
 * match the function's real class, or accept throws ClassCastException. Any value above 28 falls
 * through to the RocketAnimator cast.
 */
public final class DispatchingConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public DispatchingConsumer(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        Function1 function1 = this.function;
        // Several variants behave identically: 3 and 19, 21 and 24, 25 and 26. The number only
        // records which constructor call made the consumer.
        switch (i) {
            case 0:
                ((RichLevelCallback) function1).invoke(obj);
                return;
            case 1:
                ((ResponseCallback) function1).invoke(obj);
                return;
            case 2:
                ((RichVipCallback) function1).invoke(obj);
                return;
            case 3:
                ((CallbackDispatcher) function1).invoke(obj);
                return;
            case 4:
                ((ActivityResultHandler) function1).invoke(obj);
                return;
            case 5:
                ((SettingObserverCallback) function1).invoke(obj);
                return;
            case 6:
                // Variants 6 to 17 hand the function and the value to a static method of a service
                // rather than invoking the function here.
                ConfigService.acceptLoadedConfig((BaseDialog) function1, obj);
                return;
            case 7:
                ConfigService.acceptConfig((BaseDialog) function1, obj);
                return;
            case 8:
                ConfigService.acceptValue((ResultActionHandler) function1, obj);
                return;
            case 9:
                ConfigService.acceptSettingResult((DispatchLambda) function1, obj);
                return;
            case 10:
                LoadFileService.acceptDownloadProgress((DownloadCallback) function1, obj);
                return;
            case 11:
                LoadFileService.acceptDownloadResult((DownloadCallback) function1, obj);
                return;
            case 12:
                LoadGiftService.invokeSubscriber((ResultCallback) function1, obj);
                return;
            case 13:
                LoadGiftService.invokeConsumer((ResultCallback) function1, obj);
                return;
            case 14:
                LoadVideoService.invokeSubscriber((ResultCallback) function1, obj);
                return;
            case 15:
                LoadVideoService.invokeConsumer((AdvActionConsumer) function1, obj);
                return;
            case 16:
                TaskService.acceptPopStatusResult((AdvActionConsumer) function1, obj);
                return;
            case 17:
                TaskService.acceptPrizeResult((CallbackDispatcher) function1, obj);
                return;
            case 18:
                ((AdvActionConsumer) function1).invoke(obj);
                return;
            case 19:
                ((CallbackDispatcher) function1).invoke(obj);
                return;
            case 20:
                ((HomeMessageCallback) function1).invoke(obj);
                return;
            case 21:
                ((DispatchLambda) function1).invoke(obj);
                return;
            case 22:
                int i2 = NoticeApiActivity.initMarker;
                ((ChatSessionCallback) function1).invoke(obj);
                return;
            case 23:
                ((WrapperCallback) function1).invoke(obj);
                return;
            case 24:
                ((DispatchLambda) function1).invoke(obj);
                return;
            case 25:
                ((GameListHandler) function1).invoke(obj);
                return;
            case 26:
                ((GameListHandler) function1).invoke(obj);
                return;
            case 27:
                ((RuleDialog) function1).invoke(obj);
                return;
            case 28:
                ((GameJoinConsumer) function1).invoke(obj);
                return;
            default:
                ((RocketAnimator) function1).invoke(obj);
                return;
        }
    }
}
