/*
 * Data class of string identifiers, a nested GameConfig and two integer fields.
 */
package live.dimo.iDimo.entity.bs

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class GetConfigData(
    var appChannel: String? = "",
    var appId: String? = "",
    var userId: String? = "",
    var code: String? = "",
    var roomId: String? = "",
    var gameMode: String? = "",
    var language: String? = "",
    var gameConfig: GameConfig? = null,
    var gsp: Int? = 0,
    var role: Int? = 0
)
