package download.notification;

/**
 * 归档下载配置类。
 */
public final class ArchiveDownloadConfig extends BaseDownloadConfig {

}
