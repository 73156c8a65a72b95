/*
 * Level message with a type code and an Int amount, and MsgBase extras typed as LevelGiftPrize.
 */
package live.dimo.iDimo.entity.sys

import androidx.annotation.Keep

import live.dimo.iDimo.entity.rich.LevelGiftPrize

@Keep
data class MsgLevel(
    var fromType: Int? = 0,
    var amount: Int? = 0
) : MsgBase<LevelGiftPrize>() {
    /**
     * Leaves out the inherited fromUser and extraList, so the defaults print MsgLevel(fromType=0,
     * amount=0).
     */
    override fun toString() =
        "MsgLevel(fromType=$fromType, amount=$amount)"
}
