// Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus): where a @Subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main looper (at once when posted from the main thread). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
