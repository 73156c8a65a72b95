package app.chat.ui

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.rong.imlib.model.Conversation
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.ui.message.GreetListActivity

/**
 * Gets the details of a conversation's peer. [kind] 28: a tap in the greet list
 * ([target] the conversation, [argument] the GreetListActivity) opens the chat with the peer once
 * the details are there; without them a toast says the chat cannot open.
 * Kinds 2 (LoginBaseViewModel) and 3 (UserAreaViewModel), [target] the LoginRequest and [argument]
 * the view model: the last stage of the union login. A login state from union/getState goes into
 * the request and union/login signs the account in; any other response (a failure, or an account
 * that still needs an area) goes on unchanged.
 */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : AppUserInfoDetailManager.IUserDetailCallback,
    Function<BaseResponseWrapper<*>, ObservableSource<out BaseResponseWrapper<*>>>, OnItemClickListener {

    /** Kind 4: a tap on a DressUpPageFragment's own-item list ([target] its adapter) wears the item or takes it off (PostRunnable kind 4). */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind != 4) throw IllegalArgumentException("ClickDispatcher kind $kind")
        PostRunnable(kind, target, argument).onItemClick(adapter, view, position)
    }

    override fun onAppUserInfoDetail(info: AppUserInfoDetailSimple?) {
        if (info == null) {
            showToast(io.rong.pushtrans.R.string.toast_chat_open)
            return
        }
        val activity = argument as GreetListActivity
        val chatParams = ChatParams(info.nickname, (target as Conversation).targetId)
        activity.startActivity(Intent(activity, ChatActivity::class.java).putExtra("chatParams", chatParams))
        ChangePageUtils.changeViewInAnim(activity)
    }

    override fun apply(response: BaseResponseWrapper<*>): ObservableSource<out BaseResponseWrapper<*>> {
        val api: LoginUnionApi = when (kind) {
            2 -> (argument as LoginBaseViewModel).loginUnionApi
            3 -> (argument as UserAreaViewModel).loginUnionApi
            else -> throw IllegalArgumentException("ClickDispatcher kind $kind")
        }
        val state = response.data
        if (!response.success || state !is String) {
            return Observable.just(response)
        }
        val loginRequest = target as LoginRequest
        loginRequest.state = state
        return api.unionLogin(loginRequest)
    }
}
