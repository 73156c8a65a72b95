package download.notification;

/**
 * 文档下载配置类。
 */
public final class DocumentDownloadConfig extends BaseDownloadConfig {

}
