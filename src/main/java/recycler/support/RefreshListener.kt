package recycler.support

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.callbacks.CpRankFragment
import app.callbacks.DressUpPageFragment
import app.callbacks.KingdomPageFragment
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.api.google.GoogleLoginManager
import live.dimo.iDimo.databinding.ActivityLoginBinding
import live.dimo.iDimo.ui.main.LoginBaseActivity
import live.dimo.iDimo.ui.me.MemberRecordActivity
import live.dimo.iDimo.ui.me.vm.CPViewModel
import live.dimo.iDimo.ui.me.vm.DressUpViewModel
import live.dimo.iDimo.ui.me.vm.MemberRecordViewModel

/**
 * Shared listener object; [kind] picks the screen it serves and [owner] is that screen.
 * Kind 6: the Google account picked on LoginBaseActivity; its ID token goes to the server login as
 * type GOOGLE. No token (cancelled or failed) leaves the screen as it is.
 * Kind 9: a KingdomPageFragment's member list (load more asks for the page after pageNo).
 * Kind 13: pull-to-refresh of CpRankFragment reloads the CP ranking; kind 14: of a DressUpPageFragment
 * reloads its worn items and the first store page, load more asks for the next store page.
 * Kind 15: pull-to-refresh of MemberRecordActivity reloads the members from the first page; load
 * more asks for the page after the last one loaded.
 */
class RefreshListener(private val owner: Any, private val kind: Int) : GoogleLoginManager.SignInCallback,
    OnRefreshLoadMoreListener {

    override fun onSignIn(idToken: String?) {
        if (kind != 6) throw IllegalArgumentException("RefreshListener kind $kind")
        val activity = owner as LoginBaseActivity
        idToken ?: return
        activity.d.doLogin((activity.c as ActivityLoginBinding).llGoogleLogin, idToken, "GOOGLE", "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            9 -> (owner as KingdomPageFragment).refreshData(false)
            13 -> {
                (owner as CpRankFragment).pageIndex = 0
                (owner.viewModel as CPViewModel).loadRank()
            }
            14 -> {
                val fragment = owner as DressUpPageFragment
                fragment.pageNum = 0
                (fragment.viewModel as DressUpViewModel).loadTopList(fragment.pageType, 0)
                (fragment.viewModel as DressUpViewModel).loadPageList(fragment.pageType, 0)
            }
            15 -> {
                val activity = owner as MemberRecordActivity
                activity.pageIndex = 0
                (activity.viewModel as MemberRecordViewModel).loadRecords(activity.pageSize, 0)
            }
            else -> throw IllegalArgumentException("RefreshListener kind $kind")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            9 -> (owner as KingdomPageFragment).loadPage(createPageMap(owner.pageNo))
            13 -> ((owner as CpRankFragment).viewModel as CPViewModel).loadRank()
            14 -> {
                val fragment = owner as DressUpPageFragment
                (fragment.viewModel as DressUpViewModel).loadPageList(fragment.pageType, fragment.pageNum + 1)
            }
            15 -> {
                val activity = owner as MemberRecordActivity
                (activity.viewModel as MemberRecordViewModel).loadRecords(activity.pageSize, activity.pageIndex + 1)
            }
            else -> throw IllegalArgumentException("RefreshListener kind $kind")
        }
    }
}
