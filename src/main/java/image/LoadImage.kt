package image

import android.graphics.drawable.Animatable
import app.image.ImageLoader
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/** Shows the image at [url] (a full URL, a local path, or a path on the app's image host). */
fun SimpleDraweeView.loadImage(url: String?) {
    ImageLoader.load(this, url)
}

/** Shows the image at [url] like [loadImage]; [onLoaded] runs once the final image is set. */
fun SimpleDraweeView.load(url: String?, onLoaded: () -> Unit) {
    ImageLoader.load(this, url, object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            onLoaded()
        }
    })
}
