/*
 * Single shared instance of a DownloadStrategy that declares no members of its own.
 */
package download.notification;

/**
 * 默认策略类。
 */
public final class DefaultStrategy implements DownloadStrategy {
    public static final DefaultStrategy INSTANCE = new DefaultStrategy();
}
