/*
 * Holds one ranking entry's display data, with nullable mutable fields defaulting to empty or
 * zero. setMyInfo overwrites part of it from the shared UserDataCenter.
 */
package live.dimo.iDimo.entity.rank

import live.dimo.iDimo.app.UserDataCenter

data class RankItem(
    var avatar: String? = "",
    var avatarFrame: String? = "",
    var birthday: String? = "",
    var charmLevel: Int? = 0,
    var charmLevelBig: Int? = 0,
    var countryCode: String? = "",
    var nickname: String? = "",
    var rank: Int? = 0,
    var richLevel: Int? = 0,
    var richLevelBig: Int? = 0,
    var vipLevel: Int? = 0,
    var sex: Int? = 0,
    var userCode: Int? = 0,
    var userShowCode: Int? = 0,
    var identity: Int? = 1,
    var value: Double? = 0.0,
    var subValue: Double? = 0.0,
    var areaIcon: String? = "",
) {
    // Fills this item with the current user's profile and asset data
    fun setMyInfo() {
        // When appUserInfo is null, this block is skipped and the fields keep their earlier
        // values. The asset block below runs independently.
        UserDataCenter.appUserInfo?.run {
            // The this@RankItem label is needed because inside run, bare names resolve to the
            // source object's same-named fields.
            this@RankItem.userCode = this.userCode
            this@RankItem.avatar = this.avatar
            this@RankItem.nickname = this.nickname
            this@RankItem.sex = this.sex
        }
        UserDataCenter.myAssert?.run {
            this@RankItem.richLevel = this.richLevel
            this@RankItem.charmLevel = this.charmLevel
            this@RankItem.vipLevel = this.vipLevel
            // A null dressups sets avatarFrame to null, clearing any earlier value.
            this@RankItem.avatarFrame = this.dressups?.get("avatar_frame")
        }
    }
}
