/*
 * Filters the message view model's conversation list down to greetings and shows them in a
 * pull-to-refresh list. a() wires the title bar, the list and its adapter, GreetListItemListener
 * for taps and long taps, and refresh. g() then observes messageViewModel.conversations and starts
 * the first fetch. Each new list, and each user-detail event, runs showGreetings, which filters
 * the list, hands the result to the adapter and toggles the empty view.
 */
package live.dimo.iDimo.ui.message

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ConversationListAdapter
import app.chat.ui2.GreetListItemListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation
import kotlin.math.absoluteValue
import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.message.vm.GreetListViewModel
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import nk.MessageViewModelHolder
import org.simple.eventbus.Subscriber

/**
 * The greetings: private conversations with users the Messages tab does not list (not replied
 * to, not followed, no kingdom relation, not flagged to show). A tap opens the chat, a long tap
 * offers to delete the conversation.
 */
class GreetListActivity : BaseActivity<CommonSmartRecyclerBinding, GreetListViewModel>() {

    private val conversationAdapter = ConversationListAdapter()

    /**
     * Scoped to this activity, so the observer, pull-to-refresh and the user-detail handler all
     * read the same holder's conversations.
     */
    private val messageViewModel: MessageViewModelHolder by lazy {
        ViewModelProvider(this).get(MessageViewModelHolder::class.java)
    }

    fun getConversationAdapter(): ConversationListAdapter = conversationAdapter

    fun conversationAdapter(): ConversationListAdapter = conversationAdapter

    override fun a() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        c.layoutTitle.root.visibility = View.VISIBLE
        c.layoutTitle.commonTitle.setText(R.string.greetings)
        c.rcyView.layoutManager = LinearLayoutManager(this)
        c.rcyView.adapter = conversationAdapter
        val listener = GreetListItemListener(this)
        conversationAdapter.setOnItemClickListener(listener)
        conversationAdapter.setOnItemLongClickListener(listener)
        c.refreshLayout.setEnableLoadMore(false)
        // A refresh re-fetches the whole list; the result comes back through the observer
        // registered in g().
        c.refreshLayout.setOnRefreshListener { messageViewModel.fetchMessageList() }
    }

    override fun g() {
        messageViewModel.conversations.observe(this) { showGreetings(it) }
        messageViewModel.fetchMessageList()
    }

    private fun showGreetings(all: List<BaseUiConversation>?) {
        // Stops the refresh indicator on every redraw, whether or not a refresh was running.
        c.refreshLayout.finishRefresh()
        val manager = AppUserInfoDetailManager.getInstance()
        val greetings = all.orEmpty().filter {
            if (it.mCore.conversationType != Conversation.ConversationType.PRIVATE) return@filter false
            val user = manager.getUserDetailByUserCode(it.mCore.targetId)
            // A conversation stays a greeting when no cached detail exists for its target, or when
            // none of the four checks holds; a kdRelation of 1 or -1 both count, so -1 with the
            // other flags false drops the conversation.
            user == null || !(user.isReplyHe || user.isFollowed || user.kdRelation.absoluteValue == 1 || user.isShowInMsgList)
        }
        conversationAdapter.updateData(greetings)
        // A null list from the holder goes through orEmpty() above, so it shows the empty view.
        c.emptyView.rlEmpty.visibility = if (greetings.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Cached user details decide the filter and the names shown, so each arriving detail redraws the list. */
    @Subscriber(tag = "tag_get_user_detail")
    fun onUserDetail(user: AppUserInfoDetailSimple) {
        showGreetings(messageViewModel.conversations.value)
    }

    @OnViewClick(R.id.ic_back)
    fun onViewClick(view: View) {
        if (view.id == R.id.ic_back) finish()
    }
}
