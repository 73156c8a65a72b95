// Stand-in for RongCloud IM's extension configuration contract: in-process, no server.
package io.rong.imkit.conversation.extension;

public interface IExtensionConfig {
}
