/*
 * Holds one mutable, non-null error code string with a default value.
 */
package live.dimo.iDimo.entity.common

class PreParse {
    var errorCode: String = ""
}
