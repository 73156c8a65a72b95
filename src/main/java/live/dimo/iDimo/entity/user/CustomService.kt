package live.dimo.iDimo.entity.user

import org.litepal.crud.LitePalSupport

/**
 * 用户信息
 *   userCode: 用户id
 *   nickname: 用户昵称
 */
class CustomService : LitePalSupport() {
    /**
     * LitePal stores these fields as columns; userCode stays 0 until assigned.
     */
    var userCode: Int = 0
    var nickname: String? = null
}
