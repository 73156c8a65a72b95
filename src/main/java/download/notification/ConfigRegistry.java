/*
 * Singleton holding one static LinkedHashMap, so entries keep insertion order for every user of
 * the class.
 */
package download.notification;

import java.util.LinkedHashMap;

public final class ConfigRegistry {

    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public static final LinkedHashMap registry = new LinkedHashMap();
}
