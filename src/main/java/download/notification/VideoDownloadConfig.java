package download.notification;

/**
 * 视频下载配置类。
 */
public final class VideoDownloadConfig extends BaseDownloadConfig {

}
