/*
 * Describes one coin merchant's profile and lets Android pass it between components as a
 * Parcelable. writeToParcel writes all sixteen properties in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together. Nullable numbers and the online flag go through writeValue and readValue, so a
 * null survives the round trip.
 */
package live.dimo.iDimo.entity.recharge

import android.os.Parcel
import android.os.Parcelable

data class ItemCoinMerchant(
    var avatar: String? = "",
    var avatarFrame: String? = "",
    var birthday: String? = "",
    var charmLevel: Int? = 0,
    var charmLevelBig: Int? = 0,
    var countryCode: String? = "",
    var nickname: String? = "",
    var richLevel: Int? = 0,
    var richLevelBig: Int? = 0,
    var sex: Int? = 0,
    var userCode: Int? = 0,
    var userShowCode: Int? = 0,
    var identity: Int? = 1,
    var vipLevel: Int? = 0,
    var online: Boolean? = null,
    var allMedals: IntArray? = null
) : Parcelable {
    /**
     * Each read takes the next slot, so position alone decides the field; readValue returns a
     * boxed value or null, and the safe cast yields null for any other type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createIntArray()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(avatarFrame)
        parcel.writeString(birthday)
        parcel.writeValue(charmLevel)
        parcel.writeValue(charmLevelBig)
        parcel.writeString(countryCode)
        parcel.writeString(nickname)
        parcel.writeValue(richLevel)
        parcel.writeValue(richLevelBig)
        parcel.writeValue(sex)
        parcel.writeValue(userCode)
        parcel.writeValue(userShowCode)
        parcel.writeValue(identity)
        parcel.writeValue(vipLevel)
        parcel.writeValue(online)
        // writeIntArray accepts null and createIntArray gives null back, so a missing medal list
        // stays null rather than becoming empty.
        parcel.writeIntArray(allMedals)
    }

    /**
     * Zero signals that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ItemCoinMerchant> {
        override fun createFromParcel(parcel: Parcel): ItemCoinMerchant {
            return ItemCoinMerchant(parcel)
        }

        override fun newArray(size: Int): Array<ItemCoinMerchant?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // contentToString prints the medal values instead of the array's identity, and prints null
        // when the list is absent.
        return "ItemCoinMerchant(avatar=$avatar, avatarFrame=$avatarFrame, birthday=$birthday, charmLevel=$charmLevel, charmLevelBig=$charmLevelBig, countryCode=$countryCode, nickname=$nickname, richLevel=$richLevel, richLevelBig=$richLevelBig, sex=$sex, userCode=$userCode, userShowCode=$userShowCode, identity=$identity, vipLevel=$vipLevel, online=$online, allMedals=${allMedals.contentToString()})"
    }

}
