package i4

import android.app.Activity
import com.youth.banner.listener.OnBannerListener
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * A tap on a photo of a profile's album banner ([kind] 10): the preview of all [photos] opens at
 * the tapped one.
 */
class TabSelectListener(
    private val photos: List<PhotoAlbum>,
    private val kind: Int,
    private val activity: Activity,
    private val fromBounds: Boolean
) : OnBannerListener<Any?> {

    override fun OnBannerClick(data: Any?, position: Int) {
        BaseRouter.startPreview(activity, null, position, photos.map { ImageUrlConfig.getGlobalUrl(it.file) })
    }
}
