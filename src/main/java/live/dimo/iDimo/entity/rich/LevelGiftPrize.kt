/*
 * Mutable prize entry whose nullable fields default to empty strings or zero; both LevelGiftVO and
 * LevelRichItem embed it.
 */
package live.dimo.iDimo.entity.rich

data class LevelGiftPrize(
    var image: String? = "",
    var name: String? = "",
    var quantity: Int? = 0,
    var type: Int? = 0
)
