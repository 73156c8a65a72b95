/*
 * Shows the notices of one system conversation, chosen by the "targetId" extra, in a RecyclerView
 * that uses one of three notice adapters. a() sets the title and adapter for that id and binds a
 * MessageViewModel to a SYSTEM conversation with the same id, and g() observes the view model's
 * UI-message LiveData forever. Each emitted list is filtered to the content type for the id,
 * sorted newest first and handed to the adapter. While the list is scrolling or laying out,
 * submission waits through pendingRefresh and scrollListener replays it once scrolling goes idle.
 * onDestroy removes the observers and the listener, and pause, resume and stop are forwarded to
 * the view model.
 */
package live.dimo.iDimo.ui.message

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import live.dimo.iDimo.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.im.message.sys.SystemGiftTask
import live.dimo.iDimo.im.message.sys.SystemNotifyMsg
import live.dimo.iDimo.im.message.sys.SystemUserKingdom
import live.dimo.iDimo.ui.message.vm.OfficialNoticeViewModel
import notice.SystemNoticeAdapter01
import notice.SystemNoticeAdapter02
import notice.SystemNoticeAdapter03
import com.gyf.immersionbar.ImmersionBar

/**
 * 系统通知页面.
 *
 */
class NoticeActivity : BaseActivity<CommonSmartRecyclerBinding, OfficialNoticeViewModel?>() {
    /**
     * Overwritten from the intent extra in a(); if the extra is absent it becomes null, so no when
     * branch matches, no adapter is attached and updateEmptyView counts 0.
     */
    var targetId: String? = ""

    /**
     * Set when a message list arrives while the RecyclerView is busy; only the flag is kept, not
     * the list, so the replay shows the LiveData's latest value.
     */
    var pendingRefresh = false

    /**
     * Scoped to this activity and created on its first use in a().
     */
    val messageViewModelLazy = lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }
    val messageViewModel: MessageViewModel by messageViewModelLazy

    /**
     * Kotlin lazy delegates build each adapter on first access, and every access sits in a when on
     * targetId, so only the adapter matching the id is ever created.
     */
    val system01AdapterLazy = lazy { SystemNoticeAdapter01() }
    val system01Adapter: SystemNoticeAdapter01 by system01AdapterLazy

    val system02AdapterLazy = lazy { SystemNoticeAdapter02() }
    val system02Adapter: SystemNoticeAdapter02 by system02AdapterLazy

    val system03AdapterLazy = lazy { SystemNoticeAdapter03() }
    val system03Adapter: SystemNoticeAdapter03 by system03AdapterLazy

    override fun a() {
        c.layoutTitle.root.visibility = View.VISIBLE
        c.refreshLayout.setBackgroundColor(Color.parseColor("#F7F8F9"))

        ImmersionBar.with(this@NoticeActivity)
            .run { statusBarDarkFont((true)); titleBar((this@NoticeActivity.c.layoutTitle.root)); init() }

        intent?.let { targetId = it.getStringExtra("targetId") }

        when (targetId) {
            "system01" -> {
                c.layoutTitle.commonTitle.text = resources.getString(R.string.message_system)
                system01Adapter.itemClickListener = { }
                c.rcyView.adapter = system01Adapter
            }
            "system02" -> {
                c.layoutTitle.commonTitle.text = resources.getString(R.string.user_my_kingdom)
                system02Adapter.itemClickListener = { }
                c.rcyView.adapter = system02Adapter
            }
            "system03" -> {
                c.layoutTitle.commonTitle.text = resources.getString(R.string.official_earn_gold_gift)
                system03Adapter.itemClickListener = { }
                c.rcyView.adapter = system03Adapter
            }
        }

        // targetId serves as the SYSTEM conversation id, so its messages are what
        // uiMessageObserver later receives.
        val identifier = ConversationIdentifier(Conversation.ConversationType.SYSTEM, targetId)
        messageViewModel.bindConversation(identifier, Bundle())

        // Recycler setup
        c.rcyView.run {
            layoutManager = LinearLayoutManager(context)
            // Needed for pendingRefresh: without it a deferred list would not be shown until the
            // next emission.
            addOnScrollListener(scrollListener)
        }

        // 下拉刷新
        c.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The list is fed only by the view model's LiveData, so pull-to-refresh ends at once
            // and load-more immediately reports that no more data exists.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    override fun g() {
        // observeForever is not tied to the activity lifecycle, which is why onDestroy removes
        // both observers explicitly.
        messageViewModel.getPageEventLiveData().observeForever(pageEventObserver)
        messageViewModel.getUiMessageLiveData().observeForever(uiMessageObserver)
    }

    val uiMessageObserver: Observer<List<UiMessage>?> = Observer<List<UiMessage>?> { messages ->
        submitMessages(messages)
    }

    fun submitMessages(messages: List<UiMessage>?) {
        // Skips submitting while the RecyclerView is computing layout or not idle, and only marks
        // the refresh as pending.
        if (!c.rcyView.isComputingLayout && c.rcyView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            when (targetId) {
                "system01" -> {
                    // as? drops any message whose content is another type or null; a null list
                    // becomes an empty one, clearing the adapter.
                    val filteredMessages = messages?.mapNotNull { it.message.content as? SystemNotifyMsg } ?: emptyList()
                    // Descending by msgTime: items with times 100, 300, 200 are submitted as 300,
                    // 200, 100.
                    val sortedMessages = filteredMessages.sortedWith(object : Comparator<SystemNotifyMsg> {
                        override fun compare(o1: SystemNotifyMsg, o2: SystemNotifyMsg): Int {
                            return o2.msgTime.compareTo(o1.msgTime)      // 时间递减算法
                        }
                    })
                    system01Adapter.submitItems(sortedMessages)
                }
                "system02" -> {
                    val filteredMessages = messages?.mapNotNull { it.message.content as? SystemUserKingdom } ?: emptyList()
                    val sortedMessages = filteredMessages.sortedWith(object : Comparator<SystemUserKingdom> {
                        override fun compare(o1: SystemUserKingdom, o2: SystemUserKingdom): Int {
                            return o2.msgTime.compareTo(o1.msgTime)      // 时间递减算法
                        }
                    })
                    system02Adapter.submitItems(sortedMessages)
                }
                "system03" -> {
                    val filteredMessages = messages?.mapNotNull { it.message.content as? SystemGiftTask } ?: emptyList()
                    val sortedMessages = filteredMessages.sortedWith(object : Comparator<SystemGiftTask> {
                        override fun compare(o1: SystemGiftTask, o2: SystemGiftTask): Int {
                            return o2.msgTime.compareTo(o1.msgTime)      // 时间递减算法
                        }
                    })
                    system03Adapter.submitItems(sortedMessages)
                }
            }
        } else {
            // Mark that we need to refresh when it's safe
            pendingRefresh = true
        }
        // Runs on both paths; after a deferral it reflects the items the adapter already held.
        updateEmptyView()
    }

    fun updateEmptyView() {
        // An unmatched or null targetId counts 0, which shows the empty view.
        val count = when (targetId) {
            "system01" -> system01Adapter.items.size
            "system02" -> system02Adapter.items.size
            "system03" -> system03Adapter.items.size
            else -> 0
        }
        c.emptyView.rlEmpty.visibility = if (count > 0) View.GONE else View.VISIBLE
    }

    /**
     * Releases each registered view processor as an IConversationUIRenderer, then detaches the
     * listener and both observers before destroying the view model, with super last.
     */
    public override fun onDestroy() {
        // 释放 View Processor 资源
        for (cvsType in RongConfigCenter.conversationConfig().getViewProcessors()) {
            (cvsType as IConversationUIRenderer).onDestroy()
        }

        c.rcyView.removeOnScrollListener(scrollListener)

        messageViewModel.getPageEventLiveData().removeObserver(pageEventObserver)
        messageViewModel.getUiMessageLiveData().removeObserver(uiMessageObserver)

        messageViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Pause, resume and stop are passed to the view model after the activity's own handling.
     */
    override fun onPause() {
        super.onPause()
        messageViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        messageViewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        messageViewModel.onStop()
    }

    /**
     * Ignores page events; it is registered in g() and removed in onDestroy.
     */
    val pageEventObserver: Observer<PageEvent?> = Observer<PageEvent?> { }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The flag is cleared before the replay so that submitMessages can set it again if the
            // list is still computing layout.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingRefresh) {
                // Process pending refresh when scrolling stops
                pendingRefresh = false
                submitMessages(messageViewModel.getUiMessageLiveData().value)
            }

        }
    }

    @OnViewClick(
        R.id.ic_back
    )
    /**
     * The back icon closes the screen.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /** Opens the notices of the system conversation [targetId] (system01/02/03). */
        @JvmStatic
        fun startAty(context: android.content.Context, targetId: String) {
            context.startActivity(android.content.Intent(context, NoticeActivity::class.java).putExtra("targetId", targetId))
        }
    }
}
