/*
 * Holds a chat-room user's profile, levels, dressups and medals, and moves it across Android
 * Parcels. writeToParcel writes fifteen fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. Subclasses write their own fields
 * first and then call readUserFields, which builds a throwaway instance from the same Parcel and
 * copies its fields. setSelfInfo refreshes levels and dressups from the current user, and
 * realMeals picks which medal array to show.
 */
package live.dimo.iDimo.entity.chatroom

import android.os.Parcel
import android.os.Parcelable
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.user.AppUserAssert

open class RoomUserInfoBase(

     var userCode: Int? = 0,
     var userShowCode: Int? = 0,
     var nickname: String? = "",
     var avatar: String? = "",
     var birthday: String? = "",
     var sex: Int? = 0,
     var countryCode: String? = "",
     var identity: Int? = 1,
     var dressups: java.util.HashMap<String, String>? = null,
     var charmLevel: Int? = 0,
     var richLevel: Int? = 0,
     var vipLevel: Int? = 0,
     var role: Int? = 3,
     var medals: IntArray? = null,
     var allMedals: IntArray? = null,
) : Parcelable {
    /**
     * Copies four fields from UserDataCenter.myAssert; when myAssert is null, each of them becomes
     * null rather than keeping its old value.
     */
    fun setSelfInfo() {
        dressups = UserDataCenter.myAssert?.dressups
        charmLevel = UserDataCenter.myAssert?.charmLevel
        richLevel = UserDataCenter.myAssert?.richLevel
        vipLevel = UserDataCenter.myAssert?.vipLevel
    }

    /**
     * Reads the first fourteen values in writeToParcel order; allMedals keeps its null default in
     * the delegated call and is read last, in the body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readHashMap(java.util.HashMap::class.java.classLoader) as? java.util.HashMap<String, String>,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createIntArray()
    ) {
        allMedals = parcel.createIntArray()
    }

    /** Reads the user fields that writeToParcel wrote, for subclasses that write them after their own. */
    protected fun readUserFields(parcel: Parcel) {
        // The new instance consumes the next fifteen values from the Parcel's current position, so
        // the subclass must already have read exactly its own fields before calling this.
        val base = RoomUserInfoBase(parcel)
        userCode = base.userCode; userShowCode = base.userShowCode; nickname = base.nickname; avatar = base.avatar
        birthday = base.birthday; sex = base.sex; countryCode = base.countryCode; identity = base.identity
        dressups = base.dressups; charmLevel = base.charmLevel; richLevel = base.richLevel; vipLevel = base.vipLevel
        role = base.role; medals = base.medals; allMedals = base.allMedals
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userCode)
        parcel.writeValue(userShowCode)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeValue(sex)
        parcel.writeString(countryCode)
        parcel.writeValue(identity)
        parcel.writeMap(dressups)
        parcel.writeValue(charmLevel)
        parcel.writeValue(richLevel)
        parcel.writeValue(vipLevel)
        parcel.writeValue(role)
        parcel.writeIntArray(medals)
        parcel.writeIntArray(allMedals)

    }




    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns allMedals when it has at least one entry, otherwise medals; for example, allMedals
     * null or empty with medals [3, 5] yields [3, 5].
     */
    val realMeals: IntArray? get() {
        return if((allMedals?.size?:0) > 0) {
            allMedals
        } else {
            medals
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomUserInfoBase> {
        override fun createFromParcel(parcel: Parcel): RoomUserInfoBase {
            return RoomUserInfoBase(parcel)
        }

        override fun newArray(size: Int): Array<RoomUserInfoBase?> {
            return arrayOfNulls(size)
        }
    }
}
