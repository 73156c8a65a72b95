/*
 * Joins two callback roles through one untyped owner. As the refresh-layout listener it turns
 * pull-to-refresh into InvitationFragment.loadInvitationData. As a ProfileInstaller diagnostics
 * callback it logs each result and diagnostic code by its constant name. Which callbacks can work
 * depends on the runtime type of owner, since each casts it to the type it needs.
 */
package app.kingdom

import android.util.Log

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** 下拉刷新/加载回调 */
public class InvitationRefreshListener(val owner: Any) : OnRefreshLoadMoreListener, ProfileInstaller.DiagnosticsCallback {
    /**
     * Left empty: InvitationFragment.initView turns load-more off on the layout, and paging goes
     * through InvitationScrollListener.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * owner must be an InvitationFragment here or the cast throws ClassCastException; each refresh
     * resends both invitation requests.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (owner as InvitationFragment).loadInvitationData()
    }

    override fun onResultReceived(resultCode: Int, result: Any?) {
        // Maps the code to its constant name for the log message; an unknown code gives an empty
        // message.
        val res = when(resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these three failures go to the error log with result as the throwable, so result
        // must then be a Throwable or null or the cast throws. Every other code is logged at debug
        // level.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
            || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
            || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            Log.e("ProfileInstaller", res, result as Throwable?)
        } else {
            Log.d("ProfileInstaller", res)
        }
        (owner as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Uses the same name lookup as onResultReceived, but every diagnostic is logged at debug
        // level and data is not used.
        val msg = when(code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", msg)
    }
}
