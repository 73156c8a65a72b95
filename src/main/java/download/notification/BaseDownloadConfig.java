/*
 * Gives each subclass instance its own LongAccumulator, built with identical fixed arguments.
 */
package download.notification;

import model.LongAccumulator;

/**
 * 下载配置的基类，各子类共用同一初始值的字段
 */

public abstract class BaseDownloadConfig {
    public LongAccumulator executor = new LongAccumulator(7, 0L, 0L, false);
}
