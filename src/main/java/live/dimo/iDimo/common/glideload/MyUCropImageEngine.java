/*
 * Supplies images to the uCrop cropping screen: the string-based load is passed to the shared
 * GlideEngine, and the Uri-based load has Glide decode a Bitmap capped at the requested size. That
 * bitmap is handed to the callback on success, and null is handed over on failure, so callers must
 * accept a null result.
 */
package live.dimo.iDimo.common.glideload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.request.target.CustomTarget;

public class MyUCropImageEngine  implements UCropImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            GlideEngine.createGlideEngine().loadImage(context, url, imageView);

        }

        @Override
        public void loadImage(Context context, Uri url, final int maxWidth, final int maxHeight, OnCallbackListener<Bitmap> call) {
            // Skips the load when GlideEngine.isDestory reports the context as gone, and in that
            // case the callback is never invoked, with neither a bitmap nor null.
            if (GlideEngine.isDestory(context)) {
                return;
            }
            // override sets the target size Glide decodes toward, so a large photo is downsampled
            // to about maxWidth by maxHeight instead of being loaded at full resolution.
            Glide.with(context).asBitmap()
                    .override(maxWidth, maxHeight)
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }
                    });
        }
    }
