// Stand-in for VAP's AssetsFileContainer (com.tencent.qgame.animplayer.file): a video in the app's assets.
// Written for the stand-in AnimView; not the library's code.
package com.tencent.qgame.animplayer.file;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetsFileContainer implements IFileContainer {
    public final AssetManager assetManager;
    public final String assetsPath;

    public AssetsFileContainer(AssetManager assetManager, String assetsPath) {
        this.assetManager = assetManager;
        this.assetsPath = assetsPath;
    }

    @Override
    public InputStream open() throws IOException {
        return assetManager.open(assetsPath);
    }

    @Override
    public void close() {
    }
}
