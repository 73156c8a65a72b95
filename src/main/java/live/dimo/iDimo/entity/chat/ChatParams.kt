/*
 * Carries what is needed to open a chat with one peer, and passes it between Android components as
 * a Parcelable. The three constructor strings and the from byte are written in a fixed order. The
 * Parcel constructor, which CREATOR calls, reads them back in that same order.
 */
package live.dimo.iDimo.entity.chat

import android.os.Parcel
import android.os.Parcelable
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple

data class ChatParams(
    var title: String? = "",
    var targetId: String,
    var conversationType: String = "PRIVATE"
) : Parcelable {
    var from: Byte = 0

    /** What the opener already knows of the peer (nickname, user code); not parcelled. */
    var targetAppUserInfoSimple = AppUserInfoDetailSimple()

    /**
     * Reads in the order writeToParcel wrote. A null string comes back as "", so a null title or
     * conversationType is restored as "" rather than null or "PRIVATE".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        from = parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(targetId)
        parcel.writeString(conversationType)
        // from is written last because the Parcel constructor reads it only after the three
        // strings have gone to the primary constructor.
        parcel.writeByte(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatParams> {
        /** Params with no peer yet, to be filled in by the opener. */
        @JvmStatic
        fun emptyChatParams(): ChatParams = ChatParams("", "")

        override fun createFromParcel(parcel: Parcel): ChatParams {
            return ChatParams(parcel)
        }

        override fun newArray(size: Int): Array<ChatParams?> {
            return arrayOfNulls(size)
        }
    }
}
