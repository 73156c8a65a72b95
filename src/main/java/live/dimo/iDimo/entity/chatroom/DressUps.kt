/*
 * Holds a user's avatar frame and car dress-up strings and passes them as a Parcelable, writing
 * aframe and then car.
 */
package live.dimo.iDimo.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class DressUps(
    val aframe: String? = "",
    val car   : String? = ""
) : Parcelable {

    /**
     * Reads in the same order. A null read from the parcel stays null instead of the "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aframe)
        parcel.writeString(car)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DressUps> {
        override fun createFromParcel(parcel: Parcel): DressUps {
            return DressUps(parcel)
        }

        override fun newArray(size: Int): Array<DressUps?> {
            return arrayOfNulls(size)
        }
    }
}
