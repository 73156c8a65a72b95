// Stand-in for GPreview's IThumbViewInfo (com.previewlibrary.entity): one item a preview shows (image URL, the
// on-screen bounds of its thumbnail, an optional video URL). Written from the app's callers; not the library's code.
package com.previewlibrary.entity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
