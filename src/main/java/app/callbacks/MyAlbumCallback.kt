/*
 * Handles results for the album editing screen, with kind choosing the role. Kind 0 forwards a
 * back-dialog answer, treating null as false. Kind 1 rebuilds the grid from loaded photos and adds
 * the add-photo placeholder while there is room. Kind 2 takes upload results, either reporting
 * failure or copying uploaded files onto matching entries and saving. Any other kind closes the
 * screen with RESULT_OK when the save succeeded.
 */
package app.callbacks

import android.app.Activity

import java.util.ArrayList


import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.me.MyAlbumActivity
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel

import loading.DialogHolder

class MyAlbumCallback(val activity: MyAlbumActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return activity.onBackDialogResult(p1 as Boolean? == true)
            }
            1 -> {
                val resp = p1 as List<PhotoAlbum>?
                activity.mAdapter.data.clear()
                val list = ArrayList<PhotoAlbum>()
                list.addAll(resp ?: emptyList())
                if (list.isNotEmpty()) {
                    activity.mAdapter.addData(list)
                }
                // Example: with maxCount 9, four photos give five cells including the placeholder.
                // Nine photos give no placeholder.
                if (list.size < activity.maxCount) {
                    activity.mAdapter.addData(activity.addPlaceholder)
                }
                activity.mAdapter.notifyDataSetChanged()
            }
            2 -> {
                val resp = p1 as List<PhotoAlbum>?
                val binding = activity.binding as CommonSmartRecyclerBinding
                // The right-hand title button stays disabled while the save runs. It is re-enabled
                // only on failure.
                binding.layoutTitle.tvRightText.setClickable(false)
                if (resp == null) {
                    binding.layoutTitle.tvRightText.setClickable(true)
                    try {
                        DialogHolder.dialog?.let {
                            if (it.isShowing()) {
                                it.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    DialogHolder.dialog = null
                    showToast(2131820598)
                } else {
                    // Each adapter entry takes the file of every uploaded item with the same
                    // media. If several match, the last one wins.
                    for (data in activity.mAdapter.data as List<PhotoAlbum>) {
                        for (media in listOf<PhotoAlbum>(*resp.toTypedArray())) {
                            if (data.media == media.media) {
                                data.file = media.file
                            }
                        }
                    }
                    (activity.viewModel as MyAlbumViewModel).saveAlbum(activity.mAdapter.data as List<PhotoAlbum?>)
                }
            }
            else -> {
                // A false result leaves the screen open.
                if (p1 as Boolean) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
        return Unit
    }
}
