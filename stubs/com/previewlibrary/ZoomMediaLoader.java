// Stand-in for GPreview's ZoomMediaLoader (com.previewlibrary): holds the app's IZoomMediaLoader.
// Written from the app's callers; not the library's code.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private volatile IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new NullPointerException("ZoomMediaLoader: init(IZoomMediaLoader) was not called");
        }
        return loader;
    }
}
