// Stand-in for RongCloud IM's IRongCoreEnum: in-process, no server.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum UltraGroupChannelType {
        ULTRA_GROUP_CHANNEL_TYPE_PUBLIC, ULTRA_GROUP_CHANNEL_TYPE_PRIVATE
    }
}
