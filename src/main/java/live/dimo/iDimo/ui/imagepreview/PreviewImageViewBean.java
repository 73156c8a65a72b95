/*
 * Carries one preview item through the IThumbViewInfo getters: the image url, the on-screen Rect
 * of its thumbnail and an optional video url. It crosses screens as a Parcelable. writeToParcel
 * writes url, bounds and videoUrl in that order, and the Parcel constructor reads them back in the
 * same order, so the two must always change together. CREATOR is what the platform calls to
 * rebuild single items and arrays.
 */
package live.dimo.iDimo.ui.imagepreview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.entity.IThumbViewInfo;

/**
 * One image (or video) of the full-screen preview: its url and the on-screen bounds it zooms from.
 */
public class PreviewImageViewBean implements IThumbViewInfo {
    private String url;
    private Rect bounds;
    private String videoUrl;

    public PreviewImageViewBean() {
    }

    protected PreviewImageViewBean(Parcel in) {
        url = in.readString();
        // Rect's class loader is needed because bounds was written with writeParcelable; a null
        // Rect written there reads back as null.
        bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(videoUrl);
    }

    public static final Creator<PreviewImageViewBean> CREATOR = new Creator<PreviewImageViewBean>() {
        @Override
        public PreviewImageViewBean createFromParcel(Parcel in) {
            return new PreviewImageViewBean(in);
        }

        @Override
        public PreviewImageViewBean[] newArray(int size) {
            return new PreviewImageViewBean[size];
        }
    };
}
