package app.callbacks

import android.view.View
import android.widget.TextView
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.cp.CpVO

/**
 * Fills the two portraits of the CP result dialog: the first three views get my avatar, frame
 * and nickname, the last three those of [cpVo], the other side of the CP action.
 */
class CpResultDialogCallback(
    @JvmField val owner: CpListFragment,
    @JvmField val cpVo: CpVO
) : (SimpleDraweeView, SimpleDraweeView, TextView, SimpleDraweeView, SimpleDraweeView, TextView) -> Unit {

    override fun invoke(
        myPortrait: SimpleDraweeView,
        myFrame: SimpleDraweeView,
        myName: TextView,
        cpPortrait: SimpleDraweeView,
        cpFrame: SimpleDraweeView,
        cpName: TextView
    ) {
        val me = UserDataCenter.getAppUserInfo()
        ImageLoader.loadAvatar(myPortrait, me?.avatar)
        // my stored info carries no frame
        bindFrame(myFrame, null)
        myName.text = me?.nickname ?: ""
        ImageLoader.loadAvatar(cpPortrait, cpVo.avatar)
        bindFrame(cpFrame, cpVo.avatarFrame)
        cpName.text = cpVo.nickname ?: ""
    }

    /** A frame is shown as its still picture; no frame leaves the slot empty. */
    private fun bindFrame(view: SimpleDraweeView, frame: String?) {
        val url = ImageUrlConfig.svgaToPng(frame)
        view.visibility = if (url.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        if (!url.isNullOrEmpty()) ImageLoader.loadImage(view, url)
    }
}
