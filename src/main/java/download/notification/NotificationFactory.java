package download.notification;

import android.app.Notification;

import task.DownloadConfig;

public interface NotificationFactory {

    /**
     * 创建通知。
     *
     * @param config 下载配置
     * @return 通知
     */
    Notification createNotification(BaseDownloadConfig config);

    /**
     * Takes task.DownloadConfig, not the BaseDownloadConfig used by createNotification.
     */
    void configure(DownloadConfig config);
}
