// Stand-in for RongCloud IM's Event: in-process, no server. Events the conversation list posts.
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {
    public static class RefreshEvent {
        public RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }

        public RefreshState getState() {
            return state;
        }
    }
}
