/*
 * Static hooks taking an IMediaExtensionObserver, an ExtensionContext and event details; none of
 * them calls the observer or reads its arguments, so invoking any of them has no effect.
 */
package media.extension;

import io.agora.rtc2.ExtensionContext;
import io.agora.rtc2.IMediaExtensionObserver;

/**
 * 扩展观察器的辅助类，各方法均为空实现
 */
public abstract class ExtensionObserverHelper {
    public static void notifyStart(IMediaExtensionObserver observer, ExtensionContext context, int errorCode, String reason) {
    }

    public static void notifyEvent(IMediaExtensionObserver observer, ExtensionContext context, String errorCode, String errorMsg) {
    }

    public static void notifyStop(IMediaExtensionObserver observer, ExtensionContext context) {
    }

    public static void notifyError(IMediaExtensionObserver observer, ExtensionContext context) {
    }
}
