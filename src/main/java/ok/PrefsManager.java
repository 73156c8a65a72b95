/*
 * Lazily creates one PrefsManager backed by the app-private SharedPreferences file "spUtils" and
 * caches it in a static map under the same key. It also offers a helper to store a long.
 */
package ok;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import live.dimo.iDimo.app.RoomApplication;

public final class PrefsManager {
    public static final HashMap instanceCache = new HashMap();
    public SharedPreferences prefs;
    public static PrefsManager getInstance() {
        PrefsManager instance = (PrefsManager) instanceCache.get("spUtils");
        if (instance == null) {
            // The second lookup under the class lock stops two threads that both missed from
            // creating separate instances. RoomApplication.context must already be set.
            synchronized (PrefsManager.class) {
                instance = (PrefsManager) instanceCache.get("spUtils");
                if (instance == null) {
                    instance = new PrefsManager();
                    instance.prefs = RoomApplication.context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                    instanceCache.put("spUtils", instance);
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public final void saveLong(long value, String key) {
        this.prefs.edit().putLong(key, value).apply();
    }
}
