package app.image

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import live.dimo.iDimo.common.ImageUrlConfig
import stack.ActivityStack
import java.io.File

/**
 * The app's image loading: a SimpleDraweeView loads through Fresco, any other ImageView through
 * Glide. Paths without a scheme are resolved against the image CDN (ImageUrlConfig). Also holds
 * the few app-wide helpers the screens reach through it: the fast-click guard, the cache size and
 * the jump to the login screen.
 */
object ImageLoader {

    /** Time of the last accepted click (ms since boot); 0 lets the next click through. */
    @JvmField
    var cacheTime: Long = 0

    private fun uriOf(url: String?): Uri? {
        if (url.isNullOrEmpty()) return null
        val full = if (url.contains("://") || url.startsWith("/")) url else ImageUrlConfig.getGlobalUrl(url)
        if (full.isNullOrEmpty()) return null
        return if (full.startsWith("/")) Uri.fromFile(File(full)) else Uri.parse(full)
    }

    private fun resUri(resId: Int): Uri = UriUtil.getUriForResourceId(resId)

    private fun show(
        view: ImageView?, uri: Uri?, listener: ControllerListener<in ImageInfo>? = null,
        width: Int = 0, height: Int = 0, animated: Boolean = true
    ) {
        if (view == null) return
        if (view is SimpleDraweeView) {
            if (uri == null) {
                view.setImageURI(null as Uri?)
                return
            }
            val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
                if (width > 0 && height > 0) resizeOptions = ResizeOptions(width, height)
            }.build()
            view.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(animated)
                .setControllerListener(listener)
                .setOldController(view.controller)
                .build()
        } else {
            if (uri == null) {
                Glide.with(view).clear(view)
                return
            }
            val builder = Glide.with(view).load(uri)
            if (width > 0 && height > 0) builder.override(width, height).into(view) else builder.into(view)
        }
    }

    /** Circular (unless the view is already rounded) with a border of the colour and width. */
    private fun border(view: ImageView?, color: Int, width: Int) {
        if (view !is SimpleDraweeView) return
        val rounding = view.hierarchy.roundingParams ?: RoundingParams.asCircle()
        view.hierarchy.roundingParams = rounding.setBorder(color, width.toFloat())
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, listener: ControllerListener<in ImageInfo>? = null) =
        show(view, uriOf(url), listener)

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun display(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun loadAvatar(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun setFrescoPhoto(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun setFrescoAvatar(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun loadLevel(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun loadFrameUrl(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    fun loadAnimatedImage(view: ImageView?, url: String?) = load(view, url)

    @JvmStatic
    @JvmOverloads
    fun loadWithCallback(view: ImageView?, url: String?, listener: ControllerListener<in ImageInfo>? = null) =
        load(view, url, listener)

    /** Loads like [load] and reports the decoded still bitmap, or the failure, to [callback]. */
    @JvmStatic
    fun loadWithCallback(view: ImageView?, url: String?, callback: (Bitmap?, Throwable?) -> Unit) =
        load(view, url, object : com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: android.graphics.drawable.Animatable?) {
                callback((imageInfo as? CloseableStaticBitmap)?.underlyingBitmap, null)
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                callback(null, throwable)
            }
        })

    /** The image decoded at most [size] pixels square when size > 0. */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView?, url: String?, listener: ControllerListener<in ImageInfo>? = null, size: Int = 0) =
        show(view, uriOf(url), listener, size, size)

    @JvmStatic
    fun loadResized(view: ImageView?, url: String?, width: Int, height: Int) =
        show(view, uriOf(url), null, width, height)

    @JvmStatic
    @JvmOverloads
    fun loadResource(view: ImageView?, resId: Int, width: Int = 0, height: Int = 0) =
        show(view, resUri(resId), null, width, height)

    @JvmStatic
    fun loadRes(view: ImageView?, resId: Int) = loadResource(view, resId)

    @JvmStatic
    fun loadImageRes(view: ImageView?, resId: Int) = loadResource(view, resId)

    @JvmStatic
    fun loadDrawable(view: ImageView?, resId: Int) = loadResource(view, resId)

    @JvmStatic
    fun loadAnimatedResource(view: ImageView?, resId: Int) = loadResource(view, resId)

    @JvmStatic
    fun setPlaceholder(view: ImageView?, resId: Int) {
        if (view is SimpleDraweeView) view.hierarchy.setPlaceholderImage(resId) else view?.setImageResource(resId)
    }

    @JvmStatic
    fun loadAvatarBorder(view: ImageView?, url: String?, color: Int, width: Int) {
        border(view, color, width)
        load(view, url)
    }

    @JvmStatic
    fun loadAvatarWithBorder(view: ImageView?, url: String?, color: Int, width: Int) =
        loadAvatarBorder(view, url, color, width)

    @JvmStatic
    fun loadWithBorder(view: ImageView?, url: String?, color: Int, width: Int) =
        loadAvatarBorder(view, url, color, width)

    @JvmStatic
    fun loadRoundedImage(view: ImageView?, url: String?, color: Int, width: Int) =
        loadAvatarBorder(view, url, color, width)

    @JvmStatic
    fun loadRoundedResource(view: ImageView?, resId: Int, color: Int, width: Int) {
        border(view, color, width)
        loadResource(view, resId)
    }

    /** A white border of [borderWidth], decoded at [size] pixels square. */
    @JvmStatic
    fun loadImageWithBorder(view: ImageView?, url: String?, size: Int, borderWidth: Int) {
        border(view, android.graphics.Color.WHITE, borderWidth)
        show(view, uriOf(url), null, size, size)
    }

    /** The image at [url] with a border of [borderColor], [borderWidth] px wide. */
    @JvmStatic
    fun loadUrlWithBorder(view: ImageView?, url: String?, borderColor: Int, borderWidth: Int) {
        border(view, borderColor, borderWidth)
        show(view, uriOf(url))
    }

    /** The drawable [resId] with a border of [borderColor], [borderWidth] px wide. */
    @JvmStatic
    fun loadResWithBorder(view: ImageView?, resId: Int, borderColor: Int, borderWidth: Int) {
        border(view, borderColor, borderWidth)
        show(view, resUri(resId))
    }

    /** The decoded image, downloading it if needed; blocks, so call it off the main thread. Null on failure. */
    @JvmStatic
    fun loadBitmap(url: String?): Bitmap? {
        val uri = uriOf(url) ?: return null
        return try {
            Glide.with(ActivityStack.getInstance().application).asBitmap().load(uri).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** The image if Fresco holds it decoded in its memory cache, else null. */
    @JvmStatic
    fun getCachedBitmap(url: String?): Bitmap? {
        val uri = uriOf(url) ?: return null
        val request = ImageRequest.fromUri(uri) ?: return null
        val key = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, null)
        val ref = Fresco.getImagePipeline().bitmapMemoryCache.get(key) ?: return null
        return try {
            (ref.get() as? CloseableStaticBitmap)?.underlyingBitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
        } finally {
            ref.close()
        }
    }

    /** Size of the app's caches (cache dirs, where Fresco keeps its disk cache), e.g. "1.25MB". */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        val bytes = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)
        return String.format(java.util.Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0)
    }

    private fun sizeOf(file: File?): Long = when {
        file == null || !file.exists() -> 0L
        file.isDirectory -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        else -> file.length()
    }

    /** True for a click within 1 s of the last accepted one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (cacheTime != 0L && now - cacheTime < 1000L) return true
        cacheTime = now
        return false
    }

    @JvmStatic
    fun isDisabled(): Boolean = isFastClick()

    /** Opens the login screen on a fresh task, with the given extras. */
    @JvmStatic
    fun openLogin(context: Context, extras: Bundle?) {
        val intent = Intent()
        if (extras != null) intent.putExtras(extras)
        startActivity(context, intent)
    }

    /** Opens the login screen on a fresh task with the intent's extras. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        intent.component = ComponentName(context, "live.dimo.iDimo.ui.main.LoginBaseActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
