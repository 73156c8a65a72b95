package app.constants

/** App-wide state shared between screens. */
object Constants {
    /** Position of the gift selected in the gift panel; 0 selects the first gift again. */
    @JvmField
    var giftSelectPosition: Long = 0L
}
