/*
 * Pairs an integer type tag with an untyped, nullable payload object.
 */
package live.dimo.iDimo.entity.common

data class MergeBean(val type: Int, var obj: Any? = null)
