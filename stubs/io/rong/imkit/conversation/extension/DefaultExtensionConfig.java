// Stand-in for RongCloud IM's DefaultExtensionConfig: in-process, no server. The input bar's default configuration.
package io.rong.imkit.conversation.extension;

public class DefaultExtensionConfig implements IExtensionConfig {
}
