/*
 * Notification display content that can be passed through an Android Parcel: an icon, title,
 * subtitle, amount string and a list of NotifyMsgItems. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. CREATOR is what Android calls to rebuild instances,
 * and the nested entries are rebuilt through NotifyMsgItems.CREATOR.
 */
package live.dimo.iDimo.entity.sys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotifyMsg implements Parcelable {
    private String icon;
    private String title;
    private String subTitle;
    private String amount;
    private List<NotifyMsgItems> items;

    public NotifyMsg() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would shift every later value. The list is rebuilt with NotifyMsgItems.CREATOR to match
     * writeTypedList.
     */
    public NotifyMsg(Parcel in) {
        icon = in.readString();
        title = in.readString();
        subTitle = in.readString();
        amount = in.readString();
        items = in.createTypedArrayList(NotifyMsgItems.CREATOR);
    }

    public static final Creator<NotifyMsg> CREATOR = new Creator<NotifyMsg>() {
        @Override
        public NotifyMsg createFromParcel(Parcel in) {
            return new NotifyMsg(in);
        }

        @Override
        public NotifyMsg[] newArray(int size) {
            return new NotifyMsg[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getIcon() {
        return icon;
    }

    public List<NotifyMsgItems> getItems() {
        return items;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItems(List<NotifyMsgItems> items) {
        this.items = items;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(amount);
        // When items is null, a null marker is written and createTypedArrayList gives back null,
        // so a null list stays null after the round trip.
        dest.writeTypedList(items);
    }
}
