/*
 * Routes one value to MediaPickerFragment according to the kind fixed at construction: kind 0
 * takes the list of themes from an upload, kind 1 takes a save result, and any other kind takes a
 * dialog choice. The fragment creates a kind 0 and a kind 1 instance in initObserver and feeds
 * them from its LiveData observers.
 */
package app.chatroom2

import app.dialog.DialogItem
import com.luck.picture.lib.config.SelectMimeType
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.user.PhotoAlbum
import loading.DialogHolder

class MediaCallback(private val owner: MediaPickerFragment, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null list is the failure case: the shared loading dialog is closed and
                // cleared, and a network error toast is shown.
                val themes = p1 as List<PhotoAlbum>?
                owner.loadingView?.isClickable = false
                if (themes == null) {
                    owner.loadingView?.isClickable = true
                    DialogHolder.dialog?.let {
                        try {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DialogHolder.dialog = null
                    showToast(R.string.toast_network_error)
                } else {
                    // Copy the uploaded file paths onto the matching adapter items
                    owner.adapter.data.forEach { d ->
                        themes.forEach {
                            if (d.media == it.media) {
                                d.file = it.file
                            }
                        }
                    }
                    owner.viewModel.saveThemes(owner.adapter.data)
                }
            }
            1 -> {
                // The fragment returns the selected file only when the save reports true, and a
                // false result does nothing.
                if (p1 as Boolean) {
                    owner.finishWithSelectedFile()
                }
            }
            else -> {
                val selItem = p1 as DialogItem
                // A selValue of 1 opens the gallery for images and 2 opens it for videos, and any
                // other value is ignored.
                if (selItem.selValue == 1) {
                    owner.openGallery2(SelectMimeType.ofImage())
                } else if (selItem.selValue == 2) {
                    owner.openGallery2(SelectMimeType.ofVideo())
                }
            }
        }
    }
}
