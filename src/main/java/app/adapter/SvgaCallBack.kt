package app.adapter

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Told when a seat's avatar image is set (ImageLoader.loadUrl listener).
 */
class SvgaCallBack(private val onImageSet: () -> Unit) : BaseControllerListener<ImageInfo>() {

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        onImageSet()
    }
}
