/*
 * Holds the departing user and implements Parcelable so it can be put in a Bundle or Intent; the
 * single field is written and read with matching parcelable calls.
 */
package live.dimo.iDimo.entity.sys

import android.os.Parcel
import android.os.Parcelable

import live.dimo.iDimo.entity.recharge.ItemCoinMerchant

data class LeaveMsg(
    var fromUser: ItemCoinMerchant? = null,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, so any new field must be added at the
     * same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<ItemCoinMerchant>(ItemCoinMerchant::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fromUser, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeaveMsg> {
        override fun createFromParcel(parcel: Parcel): LeaveMsg = LeaveMsg(parcel)

        override fun newArray(size: Int): Array<LeaveMsg?> = arrayOfNulls(size)
    }
}
