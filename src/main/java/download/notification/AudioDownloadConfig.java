package download.notification;

/**
 * 音频下载配置类。
 */
public final class AudioDownloadConfig extends BaseDownloadConfig {

}
