/*
 * Holds one error code stored as a String, to be compared with string codes.
 */
package live.dimo.iDimo.api

object ErrorCode {

    const val E_1028 = "1028"
}
