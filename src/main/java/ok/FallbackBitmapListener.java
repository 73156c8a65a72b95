/*
 * Image-load listener for a Fresco SimpleDraweeView that tries to hand the callback a still
 * bitmap. On failure it decodes a fixed drawable resource from the view's resources. When the
 * final image is a frame animation, it renders the current frame, then falls back to loading
 * imageUrl through ImageLoader, and finally to that same resource.
 */
package ok;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.view.SimpleDraweeView;

import animation.FrameAnimationDrawable;

import controller.ImageLoadListener;

import imaging.BitmapUtils;

import info.ImageMetadata;

import app.image.ImageLoader;

public final class FallbackBitmapListener extends ImageLoadListener {
    public final String imageUrl;
    public final SimpleDraweeView imageView;
    public final BitmapCallback callback;

    public FallbackBitmapListener(SimpleDraweeView imageView, String imageUrl, BitmapCallback callback) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        // The decoded resource is passed on without a check; a null callback is simply skipped.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(imageView.getResources(), 2131231094);
        BitmapCallback bitmapCallback = callback;
        if (bitmapCallback != null) {
            bitmapCallback.onBitmapReady(bitmapDecodeResource);
        }
    }

    @Override
    public final void onFinalImageSet(String str, ImageMetadata imageInfo, Animatable animatable) {
        // Only frame animations are handled, so for any other or a null animatable the callback is
        // never called.
        if (animatable instanceof FrameAnimationDrawable) {
            FrameAnimationDrawable drawableAnimatable = (FrameAnimationDrawable) animatable;
            int intrinsicWidth = drawableAnimatable.getIntrinsicWidth();
            int intrinsicHeight = drawableAnimatable.getIntrinsicHeight();
            // Non-positive intrinsic sizes fall back to 100 per side, e.g. width -1 and height 50
            // give a 100 by 50 bitmap.
            int newWidth = intrinsicWidth;
            if (intrinsicWidth <= 0) {
                newWidth = 100;
            }
            int newHeight = intrinsicHeight;
            if (intrinsicHeight <= 0) {
                newHeight = 100;
            }

            Bitmap convertedBitmap = BitmapUtils.fromDrawable(drawableAnimatable.getCurrent(), newWidth, newHeight);
            if (convertedBitmap == null) {
                convertedBitmap = ImageLoader.loadBitmap(this.imageUrl);
            }

            if (convertedBitmap == null) {
                convertedBitmap = BitmapFactory.decodeResource(imageView.getResources(), 2131231094);
            }

            // Requires a non-null callback: unlike onFailure, this path calls it without a check.
            callback.onBitmapReady(convertedBitmap);
        }
    }
}
