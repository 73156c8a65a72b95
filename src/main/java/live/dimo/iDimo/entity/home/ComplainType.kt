package live.dimo.iDimo.entity.home

/**
 * A reason a user, post or room can be reported for (complain/listTypes): [value] is sent back as
 * the complaint type, [name] is shown.
 */
data class ComplainType(
    val id: Int? = 0,
    val value: Int? = 0,
    val name: String? = ""
)
