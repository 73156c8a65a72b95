// Stand-in for RongCloud IM's NotificationConfig: in-process, no server. The app's hook into message notifications.
package io.rong.imkit.config;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

public class NotificationConfig {
    public interface Interceptor {
        default boolean isNotificationIntercepted(Message message) {
            return false;
        }

        default boolean isHighPriorityMessage(Message message) {
            return false;
        }

        default PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
            return pendingIntent;
        }

        default NotificationChannel onRegisterChannel(NotificationChannel channel) {
            return channel;
        }
    }

    private volatile Interceptor interceptor;

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
