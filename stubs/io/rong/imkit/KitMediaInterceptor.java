// Stand-in for RongCloud IM's KitMediaInterceptor: in-process, no server. Lets the app add request headers for media.
package io.rong.imkit;

public interface KitMediaInterceptor {
    interface Callback {
        void onComplete(Object result);
    }
}
