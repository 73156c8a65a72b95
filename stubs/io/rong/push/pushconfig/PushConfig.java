// Stand-in for RongCloud IM's PushConfig: in-process, no server.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean fcmEnabled;

    private PushConfig(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public static class Builder {
        private boolean fcm;

        public Builder enableFCM(boolean enable) {
            fcm = enable;
            return this;
        }

        public PushConfig build() {
            // Only the FCM switch is kept, and no getter exposes it.
            return new PushConfig(fcm);
        }
    }
}
