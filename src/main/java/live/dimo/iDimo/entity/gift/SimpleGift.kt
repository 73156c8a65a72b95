/*
 * Holds one gift's display and price fields and passes it between Android components as a
 * Parcelable. writeToParcel writes all eleven fields in a fixed order, and the secondary
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. The
 * Int fields use writeValue and readValue so that null survives the round trip.
 */
package live.dimo.iDimo.entity.gift

import android.os.Parcel
import android.os.Parcelable

class SimpleGift (
 var coinType:Int? = 0,
 var giftId:Int? = 0,
 var giftName:String? = null,
 var image:String? = null,
 var quantity:Int? = 0,
 var svga:String? = null,
 var videoUrl:String? = null,
 var imageType:Int? = null,
 var diamond:Int? = null,
 var star:Int? = null,
 var svgaExtra:List<SvgaExt>? = null) :Parcelable{
    /**
     * Reads must follow writeToParcel's order exactly, or every later field shifts. A value that
     * reads back as anything other than an Int becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(SvgaExt.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(coinType)
        parcel.writeValue(giftId)
        parcel.writeString(giftName)
        parcel.writeString(image)
        parcel.writeValue(quantity)
        parcel.writeString(svga)
        parcel.writeString(videoUrl)
        parcel.writeValue(imageType)
        parcel.writeValue(diamond)
        parcel.writeValue(star)
        parcel.writeTypedList(svgaExtra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleGift> {
        override fun createFromParcel(parcel: Parcel): SimpleGift {
            return SimpleGift(parcel)
        }

        override fun newArray(size: Int): Array<SimpleGift?> {
            return arrayOfNulls(size)
        }
    }

}
