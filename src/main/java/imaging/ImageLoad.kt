package imaging

import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.common.ImageUrlConfig

/** Shows the picture at [url] (a path on the image host or a full address). */
fun SimpleDraweeView.load(url: String?) {
    setImageURI(ImageUrlConfig.getGlobalUrl(url))
}
