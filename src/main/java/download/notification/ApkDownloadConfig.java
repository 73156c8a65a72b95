package download.notification;

/**
 * APK下载配置类。
 */
public final class ApkDownloadConfig extends BaseDownloadConfig {

}
