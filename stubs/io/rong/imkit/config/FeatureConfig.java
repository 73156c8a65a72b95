// Stand-in for RongCloud IM's FeatureConfig: in-process, no server.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.KitImageEngine;

public class FeatureConfig {
    /** Whether opening the conversation list clears the message notifications. */
    public boolean rc_wipe_out_notification_message = true;

    private KitImageEngine kitImageEngine = new GlideKitImageEngine();

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }

    public void setKitImageEngine(KitImageEngine engine) {
        kitImageEngine = engine;
    }
}
