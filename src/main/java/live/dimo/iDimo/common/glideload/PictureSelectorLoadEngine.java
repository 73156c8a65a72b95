/*
 * Adapts PictureSelector's ImageEngine interface onto GlideEngine. Each load, pause and resume
 * call is forwarded with the same arguments to the engine from GlideEngine.createGlideEngine(),
 * and this class holds no state of its own.
 */
package live.dimo.iDimo.common.glideload;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectorLoadEngine implements ImageEngine {

    public PictureSelectorLoadEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideEngine.createGlideEngine().loadImage(context, url, imageView);
    }


    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // This overload takes (imageView, url) in the opposite order from the three-argument one,
        // and it passes them on in that same order.
        GlideEngine.createGlideEngine().loadImage(context, imageView, url, maxWidth, maxHeight);
    }


    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        GlideEngine.createGlideEngine().loadAlbumCover(context, url, imageView);
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideEngine.createGlideEngine().loadGridImage(context, url, imageView);
    }


    @Override
    public void pauseRequests(Context context) {
        GlideEngine.createGlideEngine().pauseRequests(context);
    }

    @Override
    public void resumeRequests(Context context) {
        GlideEngine.createGlideEngine().resumeRequests(context);
    }

    /**
     * Does nothing, since this class holds nothing to free.
     */
    public void release() {
    }
}
