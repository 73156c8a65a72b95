/*
 * Describes one entry of RoomRocketInfo's rocket configuration list: its name, images, level,
 * score and prizes, with the prize list defaulting to null rather than empty.
 */
package live.dimo.iDimo.entity.rocket

import live.dimo.iDimo.entity.rich.LevelGiftPrize

data class RocketVO(
    var name: String? = "",
    var img: String? = "",
    var icon: String? = "",
    var level: Int? = 0,
    var score: Int? = 0,
    var prizeList: MutableList<LevelGiftPrize>? = null
)
