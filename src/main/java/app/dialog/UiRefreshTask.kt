package app.dialog

import android.os.Bundle
import app.chat.ui2.ChatFragment

/**
 * Deferred steps of a UserDetailDialog. [kind] 0: the chat with the shown user is put into the
 * sheet's container (chatParams must be set). [kind] 1: the title was set, so its text scrolls
 * when it is too long.
 */
class UiRefreshTask(private val dialog: UserDetailDialog, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            if (!dialog.isAdded) return
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply { putParcelable("chatParams", dialog.chatParams) }
            dialog.contentFragment = fragment
            dialog.childFragmentManager.beginTransaction()
                .replace(dialog.binding.container.id, fragment)
                .commitAllowingStateLoss()
        } else {
            dialog.binding.layoutTitle.tvName.isSelected = true
        }
    }
}
