package zi;

import live.dimo.iDimo.entity.sys.PushData;

/**
 * A system message that carries push data (the target the app opens for it).
 */
public interface HasAppData {

    PushData getAppData();
}
