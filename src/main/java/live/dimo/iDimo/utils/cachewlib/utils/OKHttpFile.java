/*
 * Opens the cached body for a URL from a cache directory, keyed by the MD5 hex of the URL's UTF-8
 * bytes. Both the metadata and body files must exist; the metadata decides whether the body is
 * returned raw or through a gzip-inflating stream, and null covers an empty URL, a missing file or
 * any error.
 */
package live.dimo.iDimo.utils.cachewlib.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;

import textutil.NumberPadUtil;

public class OKHttpFile {
    private static final int ENTRY_BODY = 1;
    private static final int ENTRY_METADATA = 0;

    public static InputStream getCacheFile(File file, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String hex = ByteString.encodeUtf8(url).md5().hex();
        File metadataFile = new File(file.getAbsolutePath(), NumberPadUtil.concat(hex, ".0"));
        File bodyFile = new File(file.getAbsolutePath(), NumberPadUtil.concat(hex, ".1"));
        if (!metadataFile.exists() || !bodyFile.exists()) {
            return null;
        }
        boolean gzipped = false;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(metadataFile), 1024);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.contains("Content-Encoding") && readLine.contains("gzip")) {
                    gzipped = true;
                    break;
                }
            }
            bufferedReader.close();
            FileInputStream fileInputStream = new FileInputStream(bodyFile);
            if (!gzipped) {
                return fileInputStream;
            }
            // GzipSource inflates as the caller reads, so the caller gets plain bytes and must
            // close the returned stream.
            return Okio.buffer(new GzipSource(Okio.source(fileInputStream))).inputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
