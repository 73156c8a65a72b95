/*
 * Holds read-only phrase text and a sequence number, each nullable but given defaults.
 */
package live.dimo.iDimo.entity.common

data class PhraseVo(
    val ph: String? = "",
    val seq: Int? = 0
)
