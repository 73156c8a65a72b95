/*
 * Derives a lowercase file extension from a URL by trimming its tail and leading path, then maps
 * that extension to a MIME type through Android's MimeTypeMap.
 */
package live.dimo.iDimo.utils.cachewlib.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {
    public static String getFileExtensionFromUrl(String url) {
        String extension = "";
        String lowerCase = url.toLowerCase();
        if (TextUtils.isEmpty(lowerCase)) {
            return extension;
        }
        // Each of these two cuts keeps only the text before the found character, and applies only
        // when that character sits past index 0.
        int hashIndex = lowerCase.lastIndexOf(35);
        if (hashIndex > 0) {
            lowerCase = lowerCase.substring(0, hashIndex);
        }
        int queryIndex = lowerCase.indexOf(63);
        if (queryIndex > 0) {
            lowerCase = lowerCase.substring(0, queryIndex);
        }
        int slashIndex = lowerCase.lastIndexOf(47);
        if (slashIndex >= 0) {
            // Keeps only what follows the last match of this character, even when the match is at
            // index 0.
            lowerCase = lowerCase.substring(slashIndex + 1);
        }
        if (!lowerCase.isEmpty()) {
            // The text after the last dot wins, so a.tar.gz gives gz; with no dot the result stays
            // an empty string.
            int dotIndex = lowerCase.lastIndexOf('.');
            if (dotIndex >= 0) {
                extension = lowerCase.substring(dotIndex + 1);
            }
        }
        return extension;
    }

    public static String getMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }
}
