package live.dimo.iDimo.entity.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告/跳转数据: a banner or a push payload. [type] names where it leads (ROOM, IM, BROWSER_H5,
 * APP_H5, ...), [param] what there (room code, user code, url), [extra] more for the target page,
 * [imageUrl] the banner picture.
 */
class ListAdvResp(
    var type: String? = null,
    var param: String? = null,
    var extra: String? = null,
    var imageUrl: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        param = parcel.readString()
        extra = parcel.readString()
        imageUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(param)
        parcel.writeString(extra)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListAdvResp> {
        override fun createFromParcel(parcel: Parcel): ListAdvResp = ListAdvResp(parcel)

        override fun newArray(size: Int): Array<ListAdvResp?> = arrayOfNulls(size)
    }
}
