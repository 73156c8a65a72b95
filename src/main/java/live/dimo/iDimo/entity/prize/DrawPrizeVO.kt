/*
 * Holds one prize entry whose fields are all nullable, and makes it Parcelable so it can be passed
 * between Android components. The Parcel constructor must read the eight fields in the same order
 * that writeToParcel writes them.
 */
package live.dimo.iDimo.entity.prize

import android.os.Parcel
import android.os.Parcelable

data class DrawPrizeVO(
    var drawNum: Int? = 0,
    var id: Int? = 0,
    var image: String? = null,
    var name: String? = "",
    var odds: Int? = 0,
    var prizeNum: Int? = 0,
    var quantity: Double? = 0.0,
    var type: Int? = 0
) :
    Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. readValue gives back null for a
     * null number, and the safe cast turns a value of any other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(drawNum)
        parcel.writeValue(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeValue(odds)
        parcel.writeValue(prizeNum)
        parcel.writeValue(quantity)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DrawPrizeVO(drawNum=$drawNum, id=$id, image=$image, name=$name, odds=$odds, prizeNum=$prizeNum, quantity=$quantity, type=$type)"
    }

    /**
     * The Parcelable contract needs this object to be named CREATOR. newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DrawPrizeVO> {
        override fun createFromParcel(parcel: Parcel): DrawPrizeVO {
            return DrawPrizeVO(parcel)
        }

        override fun newArray(size: Int): Array<DrawPrizeVO?> {
            return arrayOfNulls(size)
        }
    }
}
