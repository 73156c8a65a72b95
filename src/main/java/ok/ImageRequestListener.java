/*
 * Glide request listener that turns a loaded GIF into one still bitmap for the callback. It tries
 * the GIF's decoded first frame, then a rendering of its current frame, then a fixed drawable
 * resource, in that order. A failed load sends that same resource instead. Both methods return
 * false.
 */
package ok;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.facebook.drawee.view.SimpleDraweeView;

import gif.FrameLoader;
import gif.GifImageDrawable;

import imaging.BitmapUtils;

import request.ResourceListener;

import target.LoadTarget;

public final class ImageRequestListener implements ResourceListener {
    public final SimpleDraweeView imageView;
    public final BitmapCallback callback;

    public ImageRequestListener(SimpleDraweeView imageView, BitmapCallback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, LoadTarget target, boolean isFirstResource) {
        // The callback may be null on this path, in which case nothing is delivered.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(imageView.getResources(), 2131231094);
        BitmapCallback bitmapCallback = callback;
        if (bitmapCallback != null) {
            bitmapCallback.onBitmapReady(bitmapDecodeResource);
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, LoadTarget target, DataSource dataSource, boolean isFirstResource) {
        // obj must be a GifImageDrawable and its frame loader a FrameLoader, or the casts throw
        // ClassCastException.
        GifImageDrawable gifDrawable = (GifImageDrawable) obj;
        Bitmap firstFrame = ((FrameLoader) gifDrawable.state.frameLoader).firstFrame;

        // Without a decoded first frame, draw the current frame into a bitmap instead.
        if (firstFrame == null) {
            int width = gifDrawable.getIntrinsicWidth();
            int height = gifDrawable.getIntrinsicHeight();
            // Same 100-pixel fallback per side as FallbackBitmapListener, e.g. width 0 becomes
            // 100.
            if (width <= 0) width = 100;
            if (height <= 0) height = 100;
            firstFrame = BitmapUtils.fromDrawable(gifDrawable.getCurrent(), width, height);
        }

        if (firstFrame == null) {
            firstFrame = BitmapFactory.decodeResource(imageView.getResources(), 2131231094);
        }
        // The callback is called unchecked here, so it must be non-null.
        callback.onBitmapReady(firstFrame);
        return false;
    }
}
