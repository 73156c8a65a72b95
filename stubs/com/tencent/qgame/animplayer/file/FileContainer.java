// Stand-in for VAP's FileContainer (com.tencent.qgame.animplayer.file): a video file on disk.
// Written for the stand-in AnimView; not the library's code.
package com.tencent.qgame.animplayer.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileContainer implements IFileContainer {
    public final File file;

    public FileContainer(File file) {
        this.file = file;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public void close() {
    }
}
