/*
 * Row for one top-ranked PK user: user code, avatar, nickname and score.
 */
package live.dimo.iDimo.entity.pk

data class PKTopUser(
    var userCode: Int? = 0,
    var avatar: String? = "",
    var nickname: String? = "",
    var value: Double? = 0.0
)
