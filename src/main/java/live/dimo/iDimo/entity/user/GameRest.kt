/*
 * Holds three nullable strings, each empty by default, printed by an explicit toString.
 */
package live.dimo.iDimo.entity.user

data class GameRest(
    var gmCode: String? = "",
    var userCode: String? = "",
    var type: String? = ""
) {
    override fun toString(): String {
        return "GameRest(gmCode=$gmCode, userCode=$userCode, type=$type)"
    }
}
