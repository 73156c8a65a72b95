package emoji

/**
 * The emoji panel's controller, one per room emoji dialog, made on first use. The dialog holds it
 * for the pages it shows; it has no behaviour of its own.
 */
class EmojiController
