/*
 * Holds the signed-in user's tokens, profile and level fields as one LitePal database row; the
 * three fields marked ignore live only in memory and are never stored.
 */
package live.dimo.iDimo.entity.user

import live.dimo.iDimo.entity.common.StartSetting
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * configId defaults to 1 and its column is unique, so a second row with the same configId cannot
 * be inserted.
 */
data class AppUserInfo(
    @Column(defaultValue = "1", unique = true)
    var configId: Int = 1,
    var accessToken: String? = "",
    var refreshToken: String? = "",
    val rongCloudToken: String? = "",
    val canLogout: Boolean? = false,
    var birthday: String? = "",
    var countryCode: String? = "",
    var avatar: String? = "",
    var nickname: String? = "",
    var tagline: String? = "",
    var sex: Int? = 0,
    val userCode: Int? = 0,
    var userShowCode: Int? = 0,
    var mode: Boolean? = true,
    var userType: Int? = 1,
    var identity: Int? = 1,
    var charmLevel: Int? = 0,
    var richLevel: Int? = 0,
    var vipLevel: Int? = 0,
    val aid: Int? = null,
    val dn: Int? = null,
    @Column(ignore = true)
    var invited: Boolean? = false,
    @Column(ignore = true)
    var strtStng: StartSetting? = null,
    @Column(ignore = true)
    var newJoinRoomList: List<Int>? = null
) : LitePalSupport()
