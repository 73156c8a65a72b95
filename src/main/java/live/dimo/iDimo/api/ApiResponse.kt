/*
 * Holds the sign header name and the codes that responses are checked against. Int and String
 * constants must each be compared with a value of the same type.
 */
package live.dimo.iDimo.api

object ApiResponse {

    const val SIGN_HEADER: String = "mb-sign"

    const val TOKEN_REFRESH_ERROR = 401
    const val EXPIRED_CODE = 423
    const val UPGRADE_REQUIRED = 426
    const val LOGIN_ERROR = 428

    const val NOT_PERMISSION_CODE = 403

    const val NOT_IN_ROOM = 506

    const val DIAMOND_NOT_ENOUGH = "9108"
    const val WALLET_NOT_ENOUGH = "9107"

    const val ROOM_PASSWORD_ERROR_CODE = "0021"
}
