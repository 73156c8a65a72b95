/*
 * Shows a list of member records that supports refresh and load-more, with a title bar and an
 * empty-state view. a() builds the list with KingMemberAdapter, hooks refresh and load-more to
 * RefreshListener, starts an automatic refresh and places the empty view above the list. g()
 * observes finishEvent and recordData and hands each one to a MemberRecordCallback.
 */
package live.dimo.iDimo.ui.me

import app.click.KingMemberAdapter
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackDispatcher
import app.callbacks.MemberRecordCallback
import app.chat.ui.ActivityClickListener
import com.jess.arms.base.BaseActivity
import app.record.ButtonBarHolder
import app.ui.listener.CommandRunnable
import app.ui.listener.LazyProvider
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.me.vm.MemberRecordViewModel
import recycler.support.RefreshListener
import com.gyf.immersionbar.ImmersionBar

class MemberRecordActivity : BaseActivity<CommonSmartRecyclerBinding, MemberRecordViewModel>() {

    val emptyView = lazy(LazyProvider(this, 13))
    var pageSize = 0
    var pageIndex = 0
    /**
     * Assigned in a(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: KingMemberAdapter

    companion object {
        const val defaultValue = 0
    }

    override fun a() {
        val includeLayout = c.layoutTitle
        includeLayout.root.visibility = View.VISIBLE
        val fitBar = ImmersionBar.with(this)
        fitBar.statusBarDarkFont(true)
        fitBar.titleBar(includeLayout.root)
        fitBar.init()
        includeLayout.commonTitle.text = resources.getString(R.string.customer_service_history)

        includeLayout.icBack.setOnClickListener(ActivityClickListener(this, 7))

        c.rcyView.run {
            layoutManager = LinearLayoutManager(this@MemberRecordActivity)
            this@MemberRecordActivity.mAdapter = KingMemberAdapter()
            adapter = this@MemberRecordActivity.mAdapter
        }
        mAdapter.setOnItemClickListener(CallbackDispatcher(this, 0))
        c.refreshLayout.run {
            // The listener is set before autoRefresh, so the first refresh that autoRefresh
            // triggers reaches it.
            setOnRefreshLoadMoreListener(RefreshListener(this@MemberRecordActivity, 15))
            autoRefresh()
        }
        // Full width, wrap height, placed under layLine; the refresh layout is then pinned below
        // the empty view's id, so the list starts beneath it.
        val params =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
                it.addRule(RelativeLayout.BELOW, R.id.layLine)
            }
        (emptyView.value as ButtonBarHolder).viewBinding().root.let {
            c.rlRoot.addView(it, params)
            (c.refreshLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, it.id)
            (emptyView.value as ButtonBarHolder).show(true)
        }
        // Posted to rlRoot, so it runs after the views added above are in place instead of inline.
        c.rlRoot.post(CommandRunnable(this, 18))
        (emptyView.value as ButtonBarHolder).onRetryClick = MemberRecordCallback(this, 2)
    }

    override fun g() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // when it is destroyed.
        d.finishEvent.observe(
            this,
            LiveDataObserver(
                12,
                MemberRecordCallback(
                    this,
                    0
                )
            )
        )
        d.recordData.observe(
            this,
            LiveDataObserver(
                12,
                MemberRecordCallback(
                    this,
                    1
                )
            )
        )
    }




}
