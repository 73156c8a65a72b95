// Stand-in for uCrop's UCropImageEngine (com.yalantis.ucrop): the app's image loading used by the crop screen.
// Written from the app's callers (common/glideload/MyUCropImageEngine); not the library's code.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at most maxWidth x maxHeight; the callback gets null on failure. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
