/*
 * Holds the RONG_APP_KEY string, declared as a plain val rather than const.
 */
package live.dimo.iDimo.common

object ConfigKey {
    // AppKey
    val RONG_APP_KEY = "YOUR_RONG_APP_KEY"
}
