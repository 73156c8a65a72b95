/*
 * Hosts a conversation child fragment for one target and layers gift playback, a quoted-message
 * preview, a contact badge and lucky-gift side animations over it. initViews reads chatParams from
 * the arguments, binds the child to that conversation and attaches it to chat_container. Event-bus
 * subscribers then feed it: private gift messages pass through an avatar-filling step into
 * enqueueGifts, quote events fill the input's preview line, and lucky-gift room messages start
 * side animations. The gift controller is built lazily by whichever of initViews' posted task or
 * enqueueGifts runs first. onDestroy drains and releases it.
 */
package app.chat.ui2

import android.os.Handler
import android.view.View
import android.widget.TextView

import com.jess.arms.vm.NoViewModel

import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentChatBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.user.UserGiftsMsg
import live.dimo.iDimo.im.message.user.UserQuoteMsg
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

import app.gift.GiftQueueController

import app.chatroom3.SideGiftController

import chat.ChatFragment as ConversationFragment

import app.image.ImageLoader

import density.DensityUtils

import strings.StringResUtils

import base.BaseBindingFragment

import org.simple.eventbus.Subscriber

class ChatFragment : BaseBindingFragment<FragmentChatBinding, NoViewModel>() {
    /**
     * The conversation fragment is created on the first getChatView call, and every method here
     * works on that same instance.
     */
    val chatViewLazy = lazy {
        ConversationFragment()
    }

    var chatParams: ChatParams? = null
    fun getChatView() = chatViewLazy.value

    /**
     * Stays null until initViews' posted task or the first enqueueGifts call builds it; both paths
     * check for null first, so only one controller is built.
     */
    var giftController: GiftQueueController? = null

    /**
     * The same Handler is given to the gift controller and used to defer building it in initViews.
     */
    val handlerLazy = lazy {
        Handler()
    }
    /**
     * Built on the first lucky-gift reward, so it needs an attached activity and an inflated
     * binding at that moment.
     */
    val luckyGiftAnimatorLazy = lazy {
        SideGiftController(requireActivity(), binding.rootLayout)
    }

    override fun initViews() {
        arguments?.let {
            chatParams = it.getParcelable("chatParams")
        }
        // Without arguments there is no conversation to show: a toast with the ":03" suffix
        // appears and the host activity closes.
        if (arguments == null) {
            val msg = requireActivity().resources.getString(R.string.common_failure)
            showToast("$msg:03")
            requireActivity().finish()
            return
        }
        chatParams?.let {
            // Enum valueOf throws IllegalArgumentException when the stored conversationType string
            // matches no constant name.
            getChatView().initConversation(
                it.targetId,
                Conversation.ConversationType.valueOf(
                    it.conversationType,
                ),
                arguments,
            )
        }
        childFragmentManager.beginTransaction().run {
            add(R.id.chat_container, getChatView())
            // commitAllowingStateLoss does not throw when the host state has already been saved.
            commitAllowingStateLoss()
        }
        // Posting defers the controller build until after initViews returns, and the null check
        // keeps an earlier enqueueGifts call from being overwritten.
        handlerLazy.value.post {
            if (giftController == null) giftController = GiftQueueController(
                requireActivity(),
                handlerLazy.value,
                binding.rootLayout,
                viewModel,
                binding.svgaGift,
                binding.vapGift,
                binding.svHold,
            )
        }

    }

    /**
     * A detached fragment (activity null) with no controller drops the gifts; a null or empty list
     * is ignored, and any other list is appended to the queue before dispatch starts playback.
     */
    fun enqueueGifts(list: List<SimpleGift?>?) {
        val controller = if (giftController == null) {
            activity?.let {
                giftController = GiftQueueController(
                    it,
                    handlerLazy.value,
                    binding.rootLayout,
                    viewModel,
                    binding.svgaGift,
                    binding.vapGift,
                    binding.svHold,
                )
                giftController
            }
        } else {
            giftController
        }
        if (controller != null) {
            list?.let {
                if (!it.isNullOrEmpty()) {
                    controller.queueLazy.value.addAll(it)
                    controller.dispatch()
                }
            }
        }
    }


    /**
     * The contact badge is only shown when contactInfo.value is non-empty; otherwise its
     * visibility is left unchanged, so an earlier badge stays visible.
     */
    fun updateContactInfo(userInfo:AppUserInfoDetail?) {
        getChatView().userInfo = userInfo
        getChatView().setupAgentIcon()
        val contactInfo = userInfo?.contactInfo
        if (contactInfo != null) {
            contactInfo.value?.let { value ->
                if (value.isNotEmpty()) {
                    binding.layoutBall.root.visibility = View.VISIBLE
                    binding.layoutBall.llContact.visibility = View.VISIBLE
                    binding.layoutBall.tvContact.text = contactInfo.label
                    ImageLoader.load(binding.layoutBall.svContact,contactInfo.avatar)
                    // The view's tag carries contactInfo alongside the click listener set on the
                    // next line.
                    binding.layoutBall.svContact.tag = contactInfo
                    binding.layoutBall.svContact.setOnClickListener(ChatClickListener(this, 1))
                }
            }
        }
    }

    /**
     * Exceptions are printed and swallowed, so one malformed gift message cannot crash the chat
     * screen.
     */
    @Subscriber(tag = "msg_private")
    fun onChatMessage(message: Message?) {
        try {
            message?.let {
                if (activity == null || activity?.isFinishing == true) {
                    return
                }
                if (Conversation.ConversationType.PRIVATE == it.conversationType
                    && it.content is UserGiftsMsg
                ) {
                    val senderUserId = it.senderUserId
                    // Accepts gifts from the open target or from the current user; a missing
                    // userCode compares as "0".
                    if (senderUserId == chatParams?.targetId || it.senderUserId == (UserDataCenter.getAppUserInfo()?.userCode ?: 0).toString()) {
                        val attachment = (it.content as UserGiftsMsg).attachment
                        attachment.svgaExtra?.forEach { ext ->
                            if (ext.type == 2 || ext.type == 3) {
                                val avatar =
                                    AppUserInfoDetailManager.getInstance()
                                        .getCacheUserDetailByUserCode(chatParams?.targetId)?.avatar
                                val userMyAvatar = UserDataCenter.getAppUserInfo()?.avatar
                                if (it.messageDirection == Message.MessageDirection.SEND) {
                                    ext.content =
                                        if (ext.type == 2) userMyAvatar else avatar
                                } else {
                                    ext.content =
                                        if (ext.type == 2) avatar else userMyAvatar
                                }
                            }
                        }
                        enqueueGifts(listOf(attachment))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the queue, releasing the animation manager and removing handler callbacks before
     * super stops queued gifts from playing into a destroyed view.
     */
    override fun onDestroy() {
        giftController?.let {
            it.queueLazy.value.clear()
            it.animManagerLazy.value.release()
            it.handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    /**
     * Builds "name: body" into the quote line. The name comes from the message's userInfo or else
     * the cached nickname; an uncached sender leaves just ": body". Text and quote messages add
     * their text and images a placeholder; other types leave the body empty.
     */
    @Subscriber(tag = "message_quote")
    fun onMessageQuote(message: UiMessage) {
        val chatView = getChatView()
        try {
            chatView.inputEdit.requestFocus()
            chatView.contentView.visibility = View.VISIBLE
            val textView = chatView.contentView.findViewById<TextView>(R.id.message_quote)
            // The tag is cleared first and only set to the message uId at the end, so a failure
            // partway leaves no stale quote target.
            textView.tag = null
            val content: MessageContent = message.content
            val builder = StringBuilder()
            if (content.userInfo != null) {
                builder.append(content.userInfo.name)
            } else {
                val detail =
                    AppUserInfoDetailManager.getInstance().getCacheUserDetailByUserCode(
                        message.senderUserId,
                    )
                detail?.let {
                    builder.append(it.nickname)
                }
            }
            builder.append(": ")
            if (content is TextMessage) {
                builder.append(content.content)
            } else if (content is UserQuoteMsg) {
                builder.append(content.content)
            } else if (content is ImageMessage) {
                builder.append(StringResUtils.getString(R.string.txt_image))
            }
            textView.text = builder.toString()
            textView.tag = message.uId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only RoomMessage actions named luckyGiftReward with a non-null notification start a side
     * animation. It is anchored to root_layout in the child fragment's view, which is null before
     * that view exists, and offset by 6dp.
     */
    @Subscriber(tag = "message")
    fun onSystemMessageContent(msg: MessageContent?) {
        if (msg is RoomMessage) {
            if ("luckyGiftReward" == msg.action) {
                val luckyGiftNtf = msg.luckyGiftNtf
                if (luckyGiftNtf != null) {
                    val homeView = getChatView().view
                    val container: View? = homeView?.findViewById(R.id.root_layout)
                    val currentActivity = requireActivity()
                    luckyGiftAnimatorLazy.value.showSideGift(
                        container,
                        luckyGiftNtf,
                        DensityUtils.dp2px(
                            currentActivity,
                            6f,
                        ),
                    )
                    // getAssert is only called when the host activity is not a ChatroomActivity.
                    if (currentActivity !is ChatroomActivity) {
                        UserDataApi.getAssert()
                    }
                }
            }
        }
    }



}
