/*
 * Handles the end of a music download for RoomMusicListFragment. In every case it makes the
 * download view clickable again, dismisses and clears the shared DialogHolder dialog, and
 * refreshes the adapter. Type 0 expects an Int count, and any other type expects a Throwable.
 */
package app.chatroom2

import android.widget.TextView
import loading.DialogHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast

class DownloadResultCallback(private val layerDownload: TextView, private val owner: RoomMusicListFragment, private val type: Int) :
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                p1 as Int
                layerDownload.isClickable = true
                DialogHolder.dialog?.let { dialog ->
                    try {
                        // Dismissing can throw, for example once the window is gone, so the error
                        // is only printed.
                        if (dialog.isShowing) dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Cleared even when the dismiss failed, so later code will not find a stale
                // dialog.
                DialogHolder.dialog = null
                owner.mAdapter.notifyDataSetChanged()

                // For example, a count of 0 gives no toast and no save callback, and a count of 3
                // gives both; the callback gets null instead of an item.
                if (p1 > 0) {
                    showToast(R.string.mh)
                    owner.onSaveCallback?.invoke(null)
                }
            }
            else -> {
                p1 as Throwable
                p1.message
                // The failure path still restores clickability so that the user can retry.
                layerDownload.isClickable = true
                DialogHolder.dialog?.let { dialog ->
                    try {
                        if (dialog.isShowing) dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
                owner.mAdapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
