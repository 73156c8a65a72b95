package kb

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.me.MyAlbumActivity

/**
 * A tap in a profile's photo row ([kind] 28): the add tile opens the own album (the profile
 * reloads the photos when it returns, request 1001), a photo opens the preview of all photos.
 */
class AdapterClickListener(private val activity: UserDetailActivity, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val album = adapter.data[position] as PhotoAlbum
        if (album.myId == -1) {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(Intent(activity, MyAlbumActivity::class.java), 1001)
            return
        }
        val photos = adapter.data.filterIsInstance<PhotoAlbum>().filter { it.myId != -1 }
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        BaseRouter.startPreview(activity, rect, photos.indexOf(album), photos.map { ImageUrlConfig.getGlobalUrl(it.file) })
    }
}
