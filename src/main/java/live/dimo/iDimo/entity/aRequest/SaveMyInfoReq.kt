/*
 * Profile edit request. Nickname, avatar, type and unionId are non-null strings defaulting to
 * empty, sex defaults to 0, and the rest are nullable.
 */
package live.dimo.iDimo.entity.aRequest

// 修改资料接口请求 Model
class SaveMyInfoReq {
    var inviteCode: String? = null
    var sex: Int = 0

    // 邀请码类型
    var inviteType: Int? = 0
    var birthday: String? = ""
    var tagline: String? = null
    var nickname: String = ""
    var countryCode: String? = ""

    var avatar: String = ""
    var type: String = ""
    var unionId: String = ""
}
