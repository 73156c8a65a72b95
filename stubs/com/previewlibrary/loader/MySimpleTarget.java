// Stand-in for GPreview's MySimpleTarget (com.previewlibrary.loader): what an image loader reports back to the
// preview page. Written from the app's callers; not the library's code.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
