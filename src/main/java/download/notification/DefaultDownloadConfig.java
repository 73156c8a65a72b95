package download.notification;

/**
 * 默认下载配置类。
 */
public final class DefaultDownloadConfig extends BaseDownloadConfig {

}
