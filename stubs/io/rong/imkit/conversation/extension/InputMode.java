// Stand-in for RongCloud IM's InputMode: in-process, no server. What the input bar is showing.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    NormalMode, TextInput, VoiceInput, PluginMode
}
