// Stand-in for RongCloud IM's NavigationObserver: in-process, no server. Told when the server address is known.
package io.rong.imlib.navigation;

public interface NavigationObserver {
    void onSuccess(String address);
}
