/*
 * A single callback whose behaviour is fixed by the type given at construction, updating a
 * MainMessageFragment. Each branch casts its argument to a different type: 0 notice counters, 2
 * recommended users, 3 conversations, 4 a notice banner, and any other value except 1 a refresh
 * event. An argument of the wrong type throws ClassCastException.
 */
package app.chat.ui2

import android.view.View

import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.event.Event
import io.rong.imkit.model.NoticeContent
import io.rong.imkit.widget.refresh.constant.RefreshState

import java.util.concurrent.TimeUnit

import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.FragmentHomeMessageBinding
import live.dimo.iDimo.entity.common.NoticeMsg
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import live.dimo.iDimo.ui.message.vm.MainMessageViewModel

import dispatch.DispatchLambda

import app.callback4.DispatchingConsumer

class HomeMessageCallback constructor(
    val owner: MainMessageFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                val messageNotice = any as NoticeMsg
                val binding = owner.binding as FragmentHomeMessageBinding
                // A badge shows "N" only when the server id exceeds the locally stored one. For
                // example, kingdomId 12 against localKid 10 gives VISIBLE. Equal ids give
                // INVISIBLE, which keeps the layout space. Each badge is evaluated only while its
                // label row is visible.
                if (binding.tvMsgKingdom.visibility == View.VISIBLE) {
                    binding.tvCountKingdom.visibility =
                        if (messageNotice.kingdomId > messageNotice.localKid) View.VISIBLE else View.INVISIBLE
                    if (messageNotice.kingdomId > messageNotice.localKid) {
                        binding.tvCountKingdom.text = "N"
                    }
                }
                if (binding.tvMsgGift.visibility == View.VISIBLE) {
                    binding.tvCountGift.visibility =
                        if (messageNotice.giftTaskId > messageNotice.localGid) View.VISIBLE else View.INVISIBLE
                    if (messageNotice.giftTaskId > messageNotice.localGid) binding.tvCountGift.text =
                        "N"
                }
            }

            1 -> owner.logTag
            2 -> {
                // The adapter is emptied before refilling. A null or empty list still keeps the
                // row visible for streamers and hides it for everyone else.
                val list = any as List<*>?
                owner.horizontalAdapter.setList(null)
                val binding = owner.binding as FragmentHomeMessageBinding
                if (! list.isNullOrEmpty()) {
                    binding.llRecommend.visibility = View.VISIBLE
                    owner.horizontalAdapter.addData(list as List<AppUserInfoFriendly>)
                    binding.rcyHorizontal.scrollToPosition(0)
                } else {
                    if (owner.isStreamer) {
                        binding.llRecommend.visibility = View.VISIBLE
                    } else {
                        binding.llRecommend.visibility = View.GONE
                    }
                }
            }

            3 -> {
                val list = any as List<BaseUiConversation>?
                owner.logTag
                // Only tab 0 applies the list; on any other tab the list is discarded and only
                // hasLoadedData is set.
                if ((owner.tabIndex == 0)) {
                    owner.updateConversations(list)
                } else {
                    owner.hasLoadedData = true
                }
            }

            4 -> {
                val noticeContent = any as NoticeContent
                val binding = owner.binding as FragmentHomeMessageBinding
                // While no notice is showing, the new one is dispatched after a four-second delay;
                // an already visible notice is replaced at once through showNotice.
                if ((binding.includeNotice.visibility == View.GONE)) {
                    val disposable = RxUtils.createFlowable(noticeContent)
                        .delay(4L, TimeUnit.SECONDS)
                        .compose(
                            RxUtils.rxSchedulerHelper(),
                        )
                        .subscribe(
                            DispatchingConsumer(
                                21,
                                DispatchLambda(20, owner, noticeContent),
                            ),
                        )
                    val viewModel = owner.viewModel as MainMessageViewModel
                    viewModel.e(disposable)
                } else {
                    owner.showNotice(noticeContent)
                }
            }

            else -> {
                // Load-more and refresh spinners stop according to the state. The empty view is
                // re-evaluated after every event, whatever the state.
                val state = (any as Event.RefreshEvent).state
                val binding = owner.binding as FragmentHomeMessageBinding
                val layout = binding.refreshLayout
                if (state === RefreshState.LoadFinish) {
                    layout.finishLoadMore()
                } else if (state === RefreshState.RefreshFinish) {
                    layout.finishRefresh()
                }
                binding.emptyView.rlEmpty.visibility =
                    if ((owner.conversationAdapter.data.isEmpty())) View.VISIBLE else View.GONE
            }
        }
    }
}
