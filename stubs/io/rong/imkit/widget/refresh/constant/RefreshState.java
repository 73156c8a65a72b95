// Stand-in for RongCloud IM's RefreshState: in-process, no server.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
