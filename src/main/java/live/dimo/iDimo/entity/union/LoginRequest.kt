/*
 * Bundles a login request's user code, third-party ids and codes, token, login type and
 * invite-code check flag, and implements Parcelable by writing every field in one fixed order and
 * reading it back in that order.
 */
package live.dimo.iDimo.entity.union

import android.os.Parcel
import android.os.Parcelable

/**
 * 登录信息
 */
class LoginRequest(
    var userCode: Int? = 0,//登录用户code ,比如账号+密码，如果是走facebook等第三方登录则无该参数
    var unionId: String? = "",//统一账号注册的用户ID，唯一ID，由第三方登录获取，创建账号后需要使用;unionCode/unionId/state三个中的两个字段准确才能登录
    var unionCode: String? = "",//统一账号中AuthCode
    var state: String? = "",//如果是手机登录需要用到，与unionCode可以抵unionId
    var type: String? = "",//登录类型
    var token: String? = "",//第三方登录获取的token
    var inviteCodeValid: Byte? = 0// 邀请码是否需要校验，0校验（必须填写邀请码，且五分钟内有效），1不校验邀请码（只要填写了直接注册）
) : Parcelable {
    /**
     * Starts from the defaults, then overwrites each field from the parcel; this sequence must
     * mirror writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        userCode = parcel.readInt()
        unionId = parcel.readString()
        unionCode = parcel.readString()
        state = parcel.readString()
        type = parcel.readString()
        token = parcel.readString()
        inviteCodeValid = parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Primitive writes cannot carry null, so a null userCode or inviteCodeValid arrives as 0
        // after the round trip, while null strings stay null.
        parcel.writeInt(userCode ?: 0)
        parcel.writeString(unionId)
        parcel.writeString(unionCode)
        parcel.writeString(state)
        parcel.writeString(type)
        parcel.writeString(token)
        parcel.writeByte(inviteCodeValid ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }

}
