package app.callbacks

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.permission.PermissionCallback
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.plugins.RxJavaPlugins
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import kotlin.math.abs
import kotlin.math.max

/**
 * Runtime permission requests over RxPermissions (the callback hears granted, denied, or denied
 * for good), plus the pager transform of the level screens: the pages beside the current one are
 * shown smaller.
 */
class PermissionUtils : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // The current page (position 0) is full size; a page one step away is at 85 %.
        val scale = max(MIN_SCALE, 1f - abs(position) * (1f - MIN_SCALE))
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.85f

        /**
         * Asks for the permissions not granted yet. All granted: onGranted. Otherwise, after the
         * user answers: onPermanentlyDenied for any refused with "don't ask again", onDenied for
         * any simply refused, onGranted when none was refused.
         */
        @JvmStatic
        fun request(
            callback: PermissionCallback, rxPermissions: RxPermissions, errorHandler: RxErrorHandler,
            vararg permissions: String
        ) {
            val needed = permissions.filter { !rxPermissions.isGranted(it) }
            if (needed.isEmpty()) {
                callback.onGranted()
                return
            }
            rxPermissions.requestEach(*needed.toTypedArray())
                .buffer(needed.size)
                .subscribe(object : ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    override fun onNext(results: List<Permission>) {
                        val refused = results.filter { !it.granted }
                        if (refused.any { !it.shouldShowRequestPermissionRationale }) callback.onPermanentlyDenied()
                        if (refused.any { it.shouldShowRequestPermissionRationale }) callback.onDenied()
                        if (refused.isEmpty()) callback.onGranted()
                    }
                })
        }

        @JvmStatic
        fun requestPermissions(
            callback: PermissionCallback, rxPermissions: RxPermissions, errorHandler: RxErrorHandler,
            vararg permissions: String
        ) = request(callback, rxPermissions, errorHandler, *permissions)

        @JvmStatic
        fun requestWithAlert(
            callback: PermissionCallback, rxPermissions: RxPermissions, errorHandler: RxErrorHandler,
            vararg permissions: String
        ) = request(callback, rxPermissions, errorHandler, *permissions)

        /** Runs [grantedAction] once every permission is granted; a refusal does nothing. */
        @JvmStatic
        fun requestPermission(
            grantedAction: () -> Unit, rxPermissions: RxPermissions, errorHandler: RxErrorHandler,
            vararg permissions: String
        ) = request(object : PermissionCallback {
            override fun onGranted() = grantedAction()
            override fun onDenied() {}
            override fun onPermanentlyDenied() {}
        }, rxPermissions, errorHandler, *permissions)

        /** Hands an error no subscriber can take to RxJava's global handler. */
        @JvmStatic
        fun reportError(error: Throwable) = RxJavaPlugins.onError(error)

        /** Opens the lucky-game screen. */
        @JvmStatic
        fun startGmLucky(activity: Activity) {
            activity.startActivity(
                Intent().setComponent(ComponentName(activity, "live.dimo.iDimo.ui.chatroom.GmLuckyActivity"))
            )
        }
    }
}
