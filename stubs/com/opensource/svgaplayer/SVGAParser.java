// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): loads an animation file from a path, the
// assets or a URL on a worker thread and reports the decoded SVGAVideoEntity (or an error) on the main thread.
// Written from the app's callers (common/svga); not the library's code. It reads the movie parameters (view box,
// fps, frames) of both file forms (zlib-compressed protobuf, or a zip holding movie.spec JSON); it decodes no
// frames. Both names the callers use for one thing are served (parseSvga/parseLocal, parseAsset/parseAssets,
// width/targetWidth, executor/threadPoolExecutor).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a path, an asset or a URL on the shared executor and posts the result to the main thread,
 * as onComplete with an entity or as onError. Unlike SVGAPlayer, whose parser also decodes the
 * sprites, images and audio into the entity, this stub keeps only the view box, fps, frame count
 * and raw bytes, so its entities have nothing to draw.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final SVGAParser defaultParser = new SVGAParser();
    /** Set by the app from ActivityManager; kept for the app, the stand-in decodes no bitmaps. */
    public static int largeMemoryClass;
    /** The pool parse jobs run on; the app may replace it. */
    public static ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
    /** Runs a job on whatever threadPoolExecutor currently is. */
    public static final Executor executor = command -> threadPoolExecutor.execute(command);

    public WeakReference<Context> contextRef;
    public int width;
    public int height;

    public SVGAParser() {
    }

    public SVGAParser(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public int getTargetWidth() {
        return width;
    }

    public void setTargetWidth(int targetWidth) {
        this.width = targetWidth;
    }

    public int getTargetHeight() {
        return height;
    }

    public void setTargetHeight(int targetHeight) {
        this.height = targetHeight;
    }

    /** Parses the file at path; a missing or unreadable file reports onError. */
    public void parseSvga(int width, int height, String path, ParseCompletion callback) {
        // The stub decodes no images, so this size has no effect here, unlike SVGAPlayer, where
        // the frame size scales the decoded bitmaps.
        this.width = width;
        this.height = height;
        executor.execute(() -> {
            try {
                if (path == null || !new File(path).isFile()) {
                    throw new IOException("no such file: " + path);
                }
                try (InputStream in = new FileInputStream(path)) {
                    deliver(decode(path, readAll(in)), callback);
                }
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void parseLocal(int width, int height, String path, ParseCompletion callback) {
        parseSvga(width, height, path, callback);
    }

    /** Parses a file from the app's assets. */
    public void parseAsset(String name, ParseCompletion callback) {
        Context context = contextRef == null ? null : contextRef.get();
        executor.execute(() -> {
            try {
                if (context == null || name == null) {
                    throw new IOException("no context or name");
                }
                try (InputStream in = context.getAssets().open(name)) {
                    deliver(decode(name, readAll(in)), callback);
                }
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void parseAssets(String name, ParseCompletion callback) {
        parseAsset(name, callback);
    }

    /** Downloads and parses the file at url. */
    public void parseUrl(URL url, ParseCompletion callback) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(20_000);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(decode(url.toString(), readAll(in)), callback);
                }
            } catch (Exception e) {
                deliver(null, callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Reads the movie parameters of either file form; throws when the bytes are neither. */
    static SVGAVideoEntity decode(String source, byte[] data) throws Exception {
        if (data.length > 3 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        JSONObject box = movie.optJSONObject("viewBox");
                        return new SVGAVideoEntity(source, data,
                                box == null ? 0 : (float) box.optDouble("width", 0),
                                box == null ? 0 : (float) box.optDouble("height", 0),
                                movie.optInt("fps", 20), movie.optInt("frames", 1));
                    }
                }
            }
            throw new IOException("zip without movie.spec");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        byte[] movie = out.toByteArray();
        if (movie.length == 0) {
            throw new IOException("not an animation file");
        }
        float[] box = new float[2];
        int[] counts = new int[2];
        // top level: field 2 holds the movie parameters
        ByteBuffer top = ByteBuffer.wrap(movie);
        while (top.hasRemaining()) {
            long key = readVarint(top);
            int field = (int) (key >>> 3);
            int wire = (int) (key & 7);
            if (field == 2 && wire == 2) {
                int length = (int) readVarint(top);
                ByteBuffer params = ByteBuffer.wrap(movie, top.position(), length).order(ByteOrder.LITTLE_ENDIAN);
                while (params.hasRemaining()) {
                    long k = readVarint(params);
                    int f = (int) (k >>> 3);
                    int w = (int) (k & 7);
                    if (w == 5) {
                        float v = params.getFloat();
                        if (f == 1 || f == 2) box[f - 1] = v;
                    } else if (w == 0) {
                        long v = readVarint(params);
                        if (f == 3 || f == 4) counts[f - 3] = (int) v;
                    } else {
                        skip(params, w);
                    }
                }
                break;
            }
            skip(top, wire);
        }
        return new SVGAVideoEntity(source, data, box[0], box[1], counts[0], counts[1]);
    }

    private static long readVarint(ByteBuffer buffer) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buffer.get();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("bad varint");
    }

    private static void skip(ByteBuffer buffer, int wire) {
        switch (wire) {
            case 0: readVarint(buffer); break;
            case 1: buffer.position(buffer.position() + 8); break;
            case 2: int n = (int) readVarint(buffer); buffer.position(buffer.position() + n); break;
            case 5: buffer.position(buffer.position() + 4); break;
            default: throw new IllegalArgumentException("bad wire type " + wire);
        }
    }
}
