/*
 * Implements PictureSelector's ImageEngine on top of Glide and adds helpers for GIFs, rounded or
 * circular images, caller-supplied targets and view backgrounds. Callers share one instance from
 * createGlideEngine. Nearly every loader first calls isDestory and does nothing for a finishing or
 * destroyed Activity. The two loadImage overrides first try a bitmap already held by ImageLoader
 * for http URLs and skip Glide when one is found.
 */
package live.dimo.iDimo.common.glideload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // On a cache hit the bitmap is shown at once, without override or placeholder.
        if (loadFrescoCache(url, imageView)) return;
        if (isDestory(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url
            , int maxWidth, int maxHeight) {
        if (loadFrescoCache(url, imageView)) return;
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // asBitmap decodes a static bitmap, and override caps the decoded size at maxWidth ×
        // maxHeight.
        mglide.asBitmap().override(maxWidth, maxHeight)
                .load(url).apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadFolderImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // Grid thumbnails are decoded at 200×200 and centre-cropped.
        mglide.load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder)).into(imageView);
    }

    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // The album cover skips the memory cache, and setResource wraps the bitmap in a circular
        // RoundedBitmapDrawable instead of setting it plainly.
        mglide.asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .skipMemoryCache(true)
                .apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder)).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void setResource(Bitmap resource) {
                Resources mResources = context.getResources();
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mResources, resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        mglide.asGif().load(url).into(imageView);
    }

    public void loadGridImageByResId(Context context, int resId, int width, int height, BitmapImageViewTarget imageViewTarget) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // The caller's target decides how the 'width × height' centre-cropped bitmap is shown.
        mglide.asBitmap()
                .load(resId)
                .override(width, height)
                .centerCrop()
                .skipMemoryCache(true)
                .apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder)).into(imageViewTarget);
    }

    public void loadAsGifImageByPlaceholder(Context context, String url, ImageView imageView, int defaultImgId) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // defaultImgId serves as both placeholder and error drawable. DiskCacheStrategy.ALL stores
        // both the source and the transformed result.
        mglide.asGif().load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().placeholder(defaultImgId).centerCrop())
                .error(defaultImgId)
                .into(imageView);
    }

    public void loadGifDrawable(Context context, int resId, ImageView imageView) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        mglide.asGif().load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void loadHeadGifImage(Context context, String url, ImageView imageView, int cornerRadius) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // CenterCrop runs before rounding, so the corners are cut on the cropped frame.
        // cornerRadius is in dp and is converted inside GlideRoundTransform.
        mglide.asGif().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideRoundTransform(context, cornerRadius))
                .apply(new RequestOptions().placeholder(2131231458))
                .error(2131231458)
                .into(imageView);
    }

    public void loadCircleHeadGifImage(Context context, String url, ImageView imageView) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        mglide.asGif().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .apply(new RequestOptions().placeholder(2131231458))
                .error(2131231458)
                .into(imageView);
    }

    public void loadCircleHeadGifImageByListener(Context context, String url, ImageView imageView, RequestListener listener) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);

        // The listener sees success and failure; if it returns true, Glide does not set the result
        // on imageView.
        mglide.asGif().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .apply(new RequestOptions().placeholder(2131231458))
                .error(2131231458)
                .listener(listener)
                .into(imageView);
    }

    public void loadImageCorners(Context context, String url, ImageView imageView, int cornerRadius) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        mglide.load(url)
                .transform(new CenterCrop(), new GlideRoundTransform(context, cornerRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    public void loadImageBg(Context context, String url, View view) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // The image is fetched as a file with no target and then preloaded. The listener decodes
        // the file with Drawable.createFromPath and sets it as the background, which is cleared if
        // decoding yields null. Returning false lets Glide continue normally.
        RequestBuilder<File> request = mglide.asFile().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = Drawable.createFromPath(resource.getAbsolutePath());
                view.setBackground(drawable);
                return false;
            }
        });
        request.preload();
    }

    public void loadImageByCornersAndTarget(Context context, String url, int cornerRadius, CustomTarget<Bitmap> viewTarget) {
        if (isDestory(context)) return;
        RequestManager mglide = Glide.with(context);
        // Same rounded transform chain as loadImageCorners, but it delivers a Bitmap to the
        // caller's CustomTarget.
        mglide
                .asBitmap()
                .load(url)
                .transform(new CenterCrop(), new GlideRoundTransform(context, cornerRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(viewTarget);
    }

    @Override
    public void pauseRequests(Context context) {
        // Unlike the loaders, this does not check isDestory first.
        RequestManager mglide = Glide.with(context);
        mglide.pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        RequestManager mglide = Glide.with(context);
        mglide.resumeRequests();
    }

    public static boolean isDestory(Fragment fragment) {
        // A null fragment, or one with no Activity, counts as destroyed.
        return fragment == null || fragment.getActivity() == null
                || fragment.getActivity().isFinishing()
                || fragment.getActivity().isDestroyed();
    }

    public static boolean isDestory(Context activity) {
        if (activity == null) {
            return true;
        }
        // Non-Activity contexts, such as the application context, never count as destroyed.
        if (activity instanceof Activity) {
            if (((Activity) activity).isFinishing()) {
                return true;
            }
            if (((Activity) activity).isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    private boolean loadFrescoCache(String url, ImageView imageView) {
        // Only http URLs are looked up. Returns true when the view was filled from that cache.
        if (PictureMimeType.isHasHttp(url)) {
            Bitmap drawable = ImageLoader.getCachedBitmap(url);
            if (drawable != null) {
                imageView.setImageBitmap(drawable);
                return true;
            }
        }
        return false;
    }

    public void clear(Context context, View view) {
        if (isDestory(context) || view == null) return;
        RequestManager mglide = Glide.with(context);
        // Cancels any pending load for the view and releases its resources.
        mglide.clear(view);
    }

}
