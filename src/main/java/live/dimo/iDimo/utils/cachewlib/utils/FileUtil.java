/*
 * Copies one stream into another and deletes directory trees depth-first, optionally removing the
 * directories themselves.
 */
package live.dimo.iDimo.utils.cachewlib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[512];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        // Both streams are closed here, so callers hand over ownership and must not use them
        // afterwards.
        inputStream.close();
        outputStream.close();
    }

    public static void deleteDirs(String path, boolean deleteRoot) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                // deleteRoot is passed down, so with false every subdirectory is emptied but kept,
                // and with true the tree is removed bottom-up.
                deleteDirs(child.getAbsolutePath(), deleteRoot);
            } else {
                child.delete();
            }
        }
        if (deleteRoot) {
            file.delete();
        }
    }
}
