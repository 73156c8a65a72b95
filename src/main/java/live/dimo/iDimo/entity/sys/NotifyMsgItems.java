/*
 * One image-and-text entry of a NotifyMsg. It is Parcelable so that it can be written inside the
 * parent's typed list and rebuilt from it.
 */
package live.dimo.iDimo.entity.sys;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMsgItems implements Parcelable {
    private String image;
    private String text;

    public NotifyMsgItems() {
    }

    /**
     * Must read image then text, the same order writeToParcel writes them.
     */
    public NotifyMsgItems(Parcel in) {
        image = in.readString();
        text = in.readString();
    }

    /**
     * NotifyMsg's Parcel constructor uses this to rebuild each entry of its list.
     */
    public static final Creator<NotifyMsgItems> CREATOR = new Creator<NotifyMsgItems>() {
        @Override
        public NotifyMsgItems createFromParcel(Parcel in) {
            return new NotifyMsgItems(in);
        }

        @Override
        public NotifyMsgItems[] newArray(int size) {
            return new NotifyMsgItems[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(text);
    }
}
