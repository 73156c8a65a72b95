// Stand-in for VAP's IFileContainer (com.tencent.qgame.animplayer.file): a video source AnimView plays.
// Written from the app's callers; not the library's code.
package com.tencent.qgame.animplayer.file;

import java.io.IOException;
import java.io.InputStream;

public interface IFileContainer {
    /** Opens the video's bytes; throws when the source is missing. */
    InputStream open() throws IOException;

    void close();
}
