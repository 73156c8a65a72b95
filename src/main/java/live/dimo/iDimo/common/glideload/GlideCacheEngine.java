/*
 * Lazily creates one process-wide instance that holds no behaviour of its own. createCacheEngine
 * uses double-checked locking so that concurrent first calls share it.
 */
package live.dimo.iDimo.common.glideload;

public class GlideCacheEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

}
