package app.dialog

/**
 * The listener a room music dialog hands to its pages (RoomMusicDialog.listener, kept by the
 * music list pages as their callback / musicPanel). The pages only hold it.
 */
interface Callback
