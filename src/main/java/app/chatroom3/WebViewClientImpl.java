/*
 * SuperViewClient subclass with no members of its own; WebViewTask attaches it with cache loading
 * enabled.
 */
package app.chatroom3;

import live.dimo.iDimo.common.webControl.SuperViewClient;

public final class WebViewClientImpl extends SuperViewClient {
}
