// Stand-in for GPreview's IZoomMediaLoader (com.previewlibrary.loader): the app's image loading for preview pages,
// set once with ZoomMediaLoader.getInstance().init(...). Written from the app's callers; not the library's code.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context context);
}
