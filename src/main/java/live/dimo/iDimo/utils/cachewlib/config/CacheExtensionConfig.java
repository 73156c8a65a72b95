package live.dimo.iDimo.utils.cachewlib.config;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The file extensions whose WebView requests go through the disk cache: static web resources,
 * plus the ones added with {@link #addExtension(String)}. Pages (html) are always loaded fresh.
 */
public class CacheExtensionConfig {

    private static final String[] STATIC = {
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "bmp", "ico", "svg",
            "woff", "woff2", "ttf", "otf", "eot", "mp3", "mp4", "ogg", "wav"
    };

    private final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig() {
        for (String extension : STATIC) {
            extensions.add(extension);
        }
    }

    public CacheExtensionConfig addExtension(String extension) {
        if (extension != null) {
            extensions.add(extension.replace(".", "").toLowerCase(Locale.ROOT));
        }
        return this;
    }

    public boolean canCache(String extension) {
        if (extension == null) {
            return false;
        }
        String ext = extension.toLowerCase(Locale.ROOT);
        return !ext.startsWith("htm") && extensions.contains(ext);
    }
}
