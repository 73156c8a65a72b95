package download.notification;

/**
 * 图片下载配置类。
 */
public final class ImageDownloadConfig extends BaseDownloadConfig {

}
