/*
 * Data class holding currency icon, currency type and scene mode, all nullable with empty or zero
 * defaults.
 */
package live.dimo.iDimo.entity.bs

data class GameConfig(
    var currencyIcon: String? = "", var currencyType: Int? = 0,  var sceneMode: Int? = 0
)
