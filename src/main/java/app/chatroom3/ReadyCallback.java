/*
 * Callback whose single method, onReady, signals that something has become ready.
 */
package app.chatroom3;

public interface ReadyCallback {
    void onReady();
}
