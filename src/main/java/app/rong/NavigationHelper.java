package app.rong;

import io.rong.imlib.navigation.NavigationObserver;

public abstract class NavigationHelper {
    /**
     * Forwards str to the observer's onSuccess.
     */
    public static void notifySuccess(NavigationObserver observer, String str, String str2) {
        observer.onSuccess(str);
    }
}
