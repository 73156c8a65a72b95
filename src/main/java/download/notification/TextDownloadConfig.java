package download.notification;

/**
 * 文本下载配置类。
 */
public final class TextDownloadConfig extends BaseDownloadConfig {

}
