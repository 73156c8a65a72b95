/*
 * Carries a user's CP flag, code, last game and medals; each field defaults to false, zero or
 * null.
 */
package live.dimo.iDimo.entity.user

data class BaseInfo(
        val hasCp: Boolean? = false,
        val userCode: Int? = 0,
        val lastGameId: Int? = 0,
        val allMedals: IntArray? = null
)
