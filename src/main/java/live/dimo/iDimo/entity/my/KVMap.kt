/*
 * Holds one nullable key and value string pair, both defaulting to empty.
 */
package live.dimo.iDimo.entity.my

data class KVMap (
    val key :String? = "",
    val value :String? = "",
    )
