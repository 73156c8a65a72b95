/*
 * Pairs the current and next level, score and image with a top3 list, rule text and the RocketVO
 * configuration list; both lists default to null.
 */
package live.dimo.iDimo.entity.rocket

data class RoomRocketInfo(
    var id: Int? = 0,
    var score: Int? = 0,
    var nextScore: Int? = 0,
    var level: Int? = 0,
    var nextLevel: Int? = 0,
    var img: String? = "",
    var nextImg: String? = "",
    var top3: MutableList<String?>? = null,
    var rocketConfigList: MutableList<RocketVO>? = null,
    var ruleContent: String?="",
)
