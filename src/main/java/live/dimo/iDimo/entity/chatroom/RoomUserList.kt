/*
 * Pairs a room user's profile with an unblock time and its display string, parcelled as those two
 * fields followed by the inherited user fields.
 */
package live.dimo.iDimo.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class RoomUserList(
    var unblockTime: Int? = 0,
    var timeStr: String? = "",
) : RoomUserInfoBase() {

    /**
     * The primary constructor leaves the inherited fields at their defaults, then readUserFields
     * overwrites them from the rest of the Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        readUserFields(parcel)
    }


    /**
     * Shows only the two own fields; the inherited user fields are left out.
     */
    override fun toString(): String {
        return "RoomUserList(unblockTime=$unblockTime, timeStr=$timeStr)"
    }

    // The own fields, then the inherited user fields, in the order the Parcel constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(unblockTime)
        parcel.writeString(timeStr)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return super.describeContents()
    }

    companion object CREATOR : Parcelable.Creator<RoomUserList> {
        override fun createFromParcel(parcel: Parcel): RoomUserList {
            return RoomUserList(parcel)
        }

        override fun newArray(size: Int): Array<RoomUserList?> {
            return arrayOfNulls(size)
        }
    }


}
