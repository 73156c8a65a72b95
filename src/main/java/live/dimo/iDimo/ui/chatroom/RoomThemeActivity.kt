package live.dimo.iDimo.ui.chatroom

import android.os.Bundle
import app.base.TabPagerAdapter
import app.chatroom2.MediaPickerFragment
import com.jess.arms.base.BaseActivity
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityRoomThemeBinding
import live.dimo.iDimo.ui.chatroom.vm.RoomThemeViewModel

/**
 * The room background picker (the room settings' theme row): the system backgrounds (pageType 0) and
 * the own ones (pageType 1: pictures, and videos with the VIP benefit). Confirm uploads and stores
 * new own ones first, then answers with the chosen background as the result extra "file".
 */
class RoomThemeActivity : BaseActivity<ActivityRoomThemeBinding, RoomThemeViewModel>() {

    private val pages = ArrayList<MediaPickerFragment>()

    override fun a() {
        for (pageType in 0..1) {
            pages.add(MediaPickerFragment().apply { arguments = Bundle().apply { putInt("pageType", pageType) } })
        }
        c.viewPager.adapter = TabPagerAdapter(supportFragmentManager, pages, resources.getStringArray(R.array.room_theme_tabs))
        c.viewPager.offscreenPageLimit = pages.size
        c.tabLayout.setupWithViewPager(c.viewPager)
        c.layoutTitle.icBack.setOnClickListener { finish() }
        c.btConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val page = pages[c.viewPager.currentItem]
        val picked = page.adapter.data.filter { it.media != null }
        when {
            picked.isNotEmpty() -> page.viewModel.uploadThemes(picked)
            page.mediaChanged -> page.viewModel.saveThemes(page.adapter.data)
            else -> page.finishWithSelectedFile()
        }
    }
}
