/*
 * Single-method callback that the image listeners here hand a finished Bitmap to.
 */
package ok;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap resource);
}
