/*
 * Applies app-wide tweaks to activities through the platform lifecycle callbacks. The
 * picture-picker activities get dark status-bar icons, and on Android 15 and up the picker's
 * content gets margins from the window insets. postCreateEvent holds each activity from creation
 * until its first start, when click listeners are bound, so binding happens once per instance.
 * Resuming or pausing a ChatroomActivity switches the live service through BaseRouter. Destroying
 * one of the app's own activities dismisses and clears the shared DialogHolder dialog.
 */
package live.dimo.iDimo.app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import io.rong.imkit.picture.PicturePreviewActivity
import io.rong.imkit.picture.PictureSelectorActivity
import io.rong.imkit.picture.PictureSelectorCameraEmptyActivity
import io.rong.imkit.picture.PictureVideoPlayActivity
import io.rong.imkit.picture.config.PictureSelectionConfig
import loading.DialogHolder
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.isAndroid15Up
import live.dimo.iDimo.common.view.ViewUtils
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ImmersionBar

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    /**
     * Activities created but not yet started; entries leave on the first start or on destroy,
     * whichever comes first.
     */
    private val postCreateEvent: MutableList<Activity> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PictureSelectorActivity || activity is PictureSelectorCameraEmptyActivity ||
            activity is PicturePreviewActivity || activity is PictureVideoPlayActivity
        ) {
            val immersionBar = ImmersionBar.with(activity)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
            // Resets the shared picker config on every creation of this activity, so each opening
            // allows one selection.
            if (activity is PictureSelectorActivity) {
                val config = PictureSelectionConfig.getInstance()
                config.maxSelectNum = 1
            }
        }

        // The guard applies only on Android 15 and up, and only to these two picker activities.
        if (isAndroid15Up() && (activity is PictureSelectorSupporterActivity || activity is PictureSelectorTransparentActivity)) {
            activity.window?.decorView?.findViewById<View>(android.R.id.content)?.apply {
                // Keep the content clear of the system bars on the left, bottom and right
                ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
                    // Type mask 7: status bars, navigation bars and caption bar
                    val systemBarInsets = windowInsets.getInsets(7)
                    // Only the left, bottom and right margins change; the top stays as set in the
                    // layout.
                    val params = v.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = systemBarInsets.left
                    params.bottomMargin = systemBarInsets.bottom
                    params.rightMargin = systemBarInsets.right
                    v.layoutParams = params
                    // Returning CONSUMED stops the insets from being passed on to the content's
                    // children.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
        postCreateEvent.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Binding runs only on the first start; a later restart finds the activity already removed
        // and skips it.
        if (postCreateEvent.contains(activity)) {
            ViewUtils.bindOnClickListener(activity)
            postCreateEvent.remove(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ChatroomActivity) {
            // Resuming the chat room passes false, and pausing it while still in a room passes
            // true.
            BaseRouter.updateLiveService(false)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is ChatroomActivity && UserDataCenter.onRoom) {
            BaseRouter.updateLiveService(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only activities whose class name contains the app package get here, so library
        // activities leave the dialog alone.
        if (activity.componentName.className.contains(activity.packageName)) {
            try {
                // A failing dismiss is only printed, and the reference is cleared either way.
                if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            DialogHolder.dialog = null
        }
        // Covers an activity destroyed before it ever started, so the list does not keep it.
        if (postCreateEvent.contains(activity)) {
            postCreateEvent.remove(activity)
        }
    }
}
