package app.ui.helper

/**
 * What a user-name span of the room's message list reports its taps to (UserClickSpan); the room
 * screen's ChatroomActivityHolder is the one listener, and it has no members of its own.
 */
interface SpanClickListener
