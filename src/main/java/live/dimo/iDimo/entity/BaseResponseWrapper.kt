/*
 * Wraps a serializable response: success flag, error code and message, status and time strings,
 * token and typed data.
 */
package live.dimo.iDimo.entity

import java.io.Serializable

open class BaseResponseWrapper<T> : Serializable {
    var success: Boolean = false
    var errorCode: String? = ""
    var errorMessage: String? = ""
    var httpStatus: String? = ""

    var nowTime: String? = ""

    var data: T? = null

    var tk: String? = null
}
