// Stand-in for RongCloud IM's IConversationUIRenderer: in-process, no server. A view processor of the conversation screen.
package io.rong.imkit.conversation.messgelist.processor;

public interface IConversationUIRenderer {
    void onDestroy();
}
