/*
 * Dagger-style factory for PictureSelectorLoadEngine: create() returns one shared factory, and
 * each get() builds a new engine through newInstance().
 */
package live.dimo.iDimo.common.glideload;

import dagger.internal.Factory;

public final class PictureSelectorLoadEngine_Factory implements Factory<PictureSelectorLoadEngine> {

    public static PictureSelectorLoadEngine_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PictureSelectorLoadEngine newInstance() {
        return new PictureSelectorLoadEngine();
    }

    @Override
    public PictureSelectorLoadEngine get() {
        return newInstance();
    }

    /**
     * Holds the single factory instance, which the JVM creates when create() first touches this
     * class.
     */
    public static final class InstanceHolder {

        private static final PictureSelectorLoadEngine_Factory INSTANCE = new PictureSelectorLoadEngine_Factory();

        private InstanceHolder() {
        }
    }
}
