// Stand-in for RongCloud IM's PageEvent: in-process, no server. Something the conversation screen should do.
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
