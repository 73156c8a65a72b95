package app.rong;

import io.rong.imlib.navigation.NavigationObserver;

public abstract class NavigationHelper {
    /**
     * Forwards address to the observer's onSuccess.
     */
    public static void notifySuccess(NavigationObserver observer, String address, String ignored) {
        observer.onSuccess(address);
    }
}
