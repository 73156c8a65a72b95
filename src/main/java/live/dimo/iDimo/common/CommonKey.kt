package live.dimo.iDimo.common

/**
 * Common variables
 */
object CommonKey {

    /**
     * Compile-time constant, so it can be used in annotations and when branches.
     */
    const val CHANNEL_NAME = "CHANNEL"
}

/** Prefs key: when the bag tab's red dot was last dismissed (ms). */
const val BAG_TIPS = "bag_tips"
