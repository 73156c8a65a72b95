// Stand-in for RongCloud IM's MessageItemProviderConfig: in-process, no server. How a template's rows are framed.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showContentBubble = true;
    public boolean showPortrait = true;
    public boolean showSummaryContent = true;
}
