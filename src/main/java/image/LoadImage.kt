package image

import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

/** Shows the image at [url] (a full URL, a local path, or a path on the app's image host). */
fun SimpleDraweeView.loadImage(url: String?) {
    ImageLoader.load(this, url)
}
