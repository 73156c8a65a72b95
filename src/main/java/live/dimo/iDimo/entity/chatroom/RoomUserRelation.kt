/*
 * Pairs a room user's profile with two nullable relation flags, parcelled as the flags followed by
 * the inherited user fields.
 */
package live.dimo.iDimo.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class RoomUserRelation(
    var followed: Boolean? = null,
    var blacklistedHe : Boolean? = null

) : RoomUserInfoBase() {

    override fun describeContents(): Int {
        return super.describeContents()
    }

    /**
     * Each flag is read with readValue and a safe cast, so a null written by writeValue comes back
     * as null; readUserFields then fills the inherited fields.
     */
    constructor(parcel: Parcel) : this(

        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
        readUserFields(parcel)
    }

    // The own fields, then the inherited user fields, in the order the Parcel constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(followed)
        parcel.writeValue(blacklistedHe)
        super.writeToParcel(parcel, flags)
    }

    override fun toString(): String {
        return "RoomUserRelation(followed=$followed, blacklistedHe=$blacklistedHe)"
    }

    /**
     * Its own CREATOR lets a Parcel rebuild a RoomUserRelation rather than a plain
     * RoomUserInfoBase.
     */
    companion object CREATOR : Parcelable.Creator<RoomUserRelation> {
        override fun createFromParcel(parcel: Parcel): RoomUserRelation {
            return RoomUserRelation(parcel)
        }

        override fun newArray(size: Int): Array<RoomUserRelation?> {
            return arrayOfNulls(size)
        }
    }


}
