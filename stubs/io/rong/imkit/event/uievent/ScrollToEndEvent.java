// Stand-in for RongCloud IM's ScrollToEndEvent: in-process, no server. Scroll the message list to the newest message.
package io.rong.imkit.event.uievent;

public class ScrollToEndEvent implements PageEvent {
}
