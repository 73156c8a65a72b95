/*
 * Static pass-throughs to platform methods: building WindowInsets, setting their stable and
 * system-window insets, setting an AudioManager capture policy and setting an Intent identifier.
 * These are API 29 platform methods, so callers check the SDK level first.
 */
package ok;

import android.content.Intent;
import android.graphics.Insets;
import android.media.AudioManager;
import android.view.WindowInsets;

public abstract class PlatformCompat {
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void allowCaptureNone(AudioManager audioManager) {
        // 3 is AudioManager.ALLOW_CAPTURE_BY_NONE and the 1 used by allowCaptureAll is
        // ALLOW_CAPTURE_BY_ALL.
        audioManager.setAllowedCapturePolicy(3);
    }

    public static void allowCaptureAll(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(1);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }
    public static void setIntentIdentifier(Intent intent,String id){
        intent.setIdentifier(id);
    }
}
