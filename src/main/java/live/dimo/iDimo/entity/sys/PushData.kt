/*
 * Carries a push notification's title, content and payload string, and implements Parcelable so it
 * can be passed between Android components.
 */
package live.dimo.iDimo.entity.sys

import android.os.Parcel
import android.os.Parcelable

data class PushData(
    var pushTitle: String? = "",//推送标题
    var pushContent: String? = "",//推送内容
    var pushData: String? = ""//推送数据
) : Parcelable {
    /**
     * Reads the three strings back in the exact order writeToParcel writes them; reordering either
     * side would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        return "PushData(pushTitle=$pushTitle, pushContent=$pushContent, pushData=$pushData)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushTitle)
        parcel.writeString(pushContent)
        parcel.writeString(pushData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can rebuild instances from a Parcel; newArray returns slots
     * filled with null.
     */
    companion object CREATOR : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(parcel)
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }
}
