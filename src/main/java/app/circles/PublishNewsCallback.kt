/*
 * Serves as a function callback for PublishNewsActivity, with callbackType choosing one of two
 * stages. Type 0 receives the media upload result. Null means failure: it re-enables the confirm
 * button, closes the shared loading dialog and shows a toast. A list instead starts the publish
 * with the trimmed message. Any other type receives the publish result as a Boolean, and true
 * broadcasts tag_circle_publish and closes the activity.
 */
package app.circles

import loading.DialogHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.ui.circles.PublishNewsActivity
import org.simple.eventbus.EventBus

class PublishNewsCallback(val activity: PublishNewsActivity, val callbackType: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {

        // Type 0 handles the media upload result, any other type the publish result
        when(callbackType) {
            0 -> {
                val list = value as List<*>?
                if (list == null) {
                    activity.binding.btConfirm.isClickable = true
                    DialogHolder.dialog?.apply {
                        // Dismissal errors are caught and printed, so the holder reset and toast
                        // below still run.
                        try {
                            if (this.isShowing) {
                                this.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DialogHolder.dialog = null
                    showToast(R.string.publish_upload_failed)
                } else {
                    val message = activity.binding.etMessage.text?.toString()?.trim() ?: ""
                    activity.viewModel.publish(activity.binding.btConfirm,message)
                }
            }
            else -> {
                val hasSucc = value as Boolean
                if (hasSucc) {
                    EventBus.getDefault().post(true, "tag_circle_publish")
                    activity.finish()
                }
            }
        }
        // The return value is always Unit.
        return Unit
    }
}
