package nk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ui2.MainMessageFragment
import io.rong.imkit.ConversationEventListener
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.model.NoticeContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import live.dimo.iDimo.entity.user.AppUserInfoFriendly

/**
 * The IM conversations (private and system, newest first), read again whenever a message arrives.
 * A screen gets it from its ViewModelProvider (the greet list); the Messages tab builds it with
 * itself ([fragment]), and then also has the recommended users above the list ([headerInfo], the
 * tab view model's list; [headerList] gathers the pages for streamers), the connection notice, and
 * a reload whenever the system unread count changes.
 */
class MessageViewModelHolder() : ViewModel() {

    private var fragment: MainMessageFragment? = null

    constructor(fragment: MainMessageFragment) : this() {
        this.fragment = fragment
        fragment.viewModel.unreadCount.observe(fragment) { loadConversations() }
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onCleared()
        })
    }

    val conversations = MutableLiveData<List<BaseUiConversation>>()

    private val ownHeaderInfo = MutableLiveData<List<AppUserInfoFriendly>?>()
    private val ownNoticeInfo = MutableLiveData<NoticeContent?>()

    val headerInfo: MutableLiveData<List<AppUserInfoFriendly>?>
        get() = fragment?.viewModel?.recommendUsers ?: ownHeaderInfo

    val noticeInfo: MutableLiveData<NoticeContent?>
        get() = fragment?.viewModel?.noticeSubject ?: ownNoticeInfo

    /** The page of recommended users asked for next (1 after a refresh). */
    var page = 1

    val headerList = ArrayList<AppUserInfoFriendly>()

    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (left == 0) loadConversations()
            return false
        }
    }

    /** A conversation removed (the greet list's or the tab's long-press) leaves the list at once. */
    private val conversationListener = object : ConversationEventListener {
        override fun onConversationRemoved(type: Conversation.ConversationType, targetId: String) = loadConversations()
    }

    init {
        RongIM.addOnReceiveMessageListener(receiveListener)
        IMCenter.getInstance().addConversationEventListener(conversationListener)
    }

    /** Reads the conversations again; on the Messages tab streamers also get the next page of promotion users. */
    fun fetchMessageList() {
        loadConversations()
        fragment?.takeIf { it.isStreamer }?.viewModel?.loadPromotionUsers(page, headerList)
    }

    private fun loadConversations() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                val context = IMCenter.getInstance().context
                conversations.postValue(list.orEmpty().sortedByDescending { it.sentTime }.map { BaseUiConversation(context, it) })
                fragment?.viewModel?.eventBus?.postValue(true)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                fragment?.viewModel?.eventBus?.postValue(false)
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM)
    }

    fun deleteConversation(type: Conversation.ConversationType, targetId: String) {
        IMCenter.getInstance().removeConversation(type, targetId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                loadConversations()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
            }
        })
    }

    public override fun onCleared() {
        RongIM.removeOnReceiveMessageListener(receiveListener)
        IMCenter.getInstance().removeConversationEventListener(conversationListener)
    }
}
