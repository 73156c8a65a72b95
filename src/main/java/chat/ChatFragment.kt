/*
 * Customizes the IM library's conversation screen with its own input bar, gift sending, several
 * bottom panels and searches for earlier gift messages. onViewCreated finds the input panel's
 * views, wires their clicks, reads the extension's private board container by reflection, and
 * attaches observers to the ChatViewModel's LiveData and to the message list. Each panel helper is
 * created on first use by a companion function, and all of them share one board container: the
 * function calls adjustKeyboardHeight and then updateBoardContainer, which swaps the panel's view
 * in. Byte flags such as followState, giftMode and noticeState are shared between these methods.
 * The view model is created lazily by getChatViewModel and released in onDestroy.
 */
package chat

import recycler.support.ChatRunnable

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.ui.extension.BallPanelHelper
import app.ui.extension.GiftBoardHelper
import extension.GiftTabHelper
import extension.PlainTabHelper

import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.conversation.extension.InputMode
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionViewModel
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.event.uievent.ScrollToEndEvent
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.utils.RongUtils
import io.rong.imkit.utils.RongViewUtils
import io.rong.imlib.ChannelClient
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Lazy

import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.isAndroid15Up
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentChatBinding
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.common.PhraseVo
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.im.message.user.UserGiftNoticeMsg
import live.dimo.iDimo.im.message.user.UserGiftsMsg
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.ui.message.vm.ChatViewModel

import app.kingdom.ConsumerAdapter
import app.callback3.EmojiSender
import actions.TimerAction
import app.chat.ConversationMessageAdapter
import callbacks.LoadCallback
import callbacks.LoadCallback2
import nk.RxConsumer
import app.chat.ui2.ChatFragment as ChatScreenFragment
import clicks.ClickHandler
import app.ui.helper.ResponseCallback
import app.dialog.ConfirmDialog
import app.dialog.UserDetailDialog
import density.DensityUtils
import emitters.PostRunnable
import app.image.AvatarImageEngine
import app.panel.FloatPanelHelper
import floating.IndexedSource
import functions.MapSource
import loading.DialogHolder
import handlers.ResultHandler
import app.image.ImageLoader
import json.JsonUtils
import utils.ActivityUtils
import dispatch.DispatchLambda
import listeners.FragmentCallback
import mappers.CoinFlatMapper
import app.ui.listener.RefreshLoadMoreListener
import strings.StringResUtils
import sources.WrapperSource
import span.DrawableSpan
import ui.TabPanelHelper
import ui.UserShareSender

import org.simple.eventbus.EventBus

open class ChatFragment : ConversationFragment() {
    /**
     * These input bar views are looked up in onViewCreated from the extension's input panel root.
     * They stay null when that panel is missing, because onViewCreated returns before this lookup.
     */
    @JvmField var inputContainer: View? = null
    @JvmField var sendButton: TextView? = null
    @JvmField var editText: EditText? = null
    @JvmField var callButton: Button? = null
    @JvmField var messageButton: ImageView? = null
    @JvmField var giftButton: ImageView? = null
    /**
     * Read by reflection from the extension's private mBoardContainer. updateBoardContainer and
     * onInputModeChanged dereference it with !!, so both need this lookup to have succeeded.
     */
    @JvmField var boardContainer: RelativeLayout? = null

    /** The input field, for the host's quote replies. */
    val inputEdit: EditText get() = editText!!
    /** The quote row of the input bar, shown while replying to a message. */
    val contentView: View get() = mRongExtension.inputPanel.rootView.findViewById(R.id.cl_quote)

    /**
     * Each panel helper is built the first time its companion function runs and is reused on later
     * opens. onDestroy deactivates ballPanel and releases giftBoardPanel.
     */
    @JvmField var ballPanel: BallPanelHelper? = null
    @JvmField var tabPanel: TabPanelHelper? = null
    @JvmField var giftBoardPanel: GiftBoardHelper? = null
    @JvmField var floatPanel: FloatPanelHelper? = null

    /**
     * Created once in onResolveAdapter and registered with EventBus there. onDestroy unregisters
     * it.
     */
    @JvmField var messageAdapter: ConversationMessageAdapter? = null
    /**
     * When this is null, setupAgentIcon stops after checkIncomingMessages, refreshGiftPanel
     * returns early, and blockIfBlacklisted lets the action through.
     */
    @JvmField var userInfo: AppUserInfoDetail? = null

    @JvmField var chatViewModel: ChatViewModel? = null

    /**
     * Becomes 1 once the peer is known to have interacted. After that, checkIncomingMessages
     * returns at once without repeating any check or search.
     */
    @JvmField var followState = 0.toByte()
    /**
     * At 0, sendGiftPresent asks for confirmation in a dialog first. Any other value sends the
     * gift straight away.
     */
    @JvmField var giftMode = 0.toByte()
    /**
     * sendGiftNotice sets this to 2 before it inserts the local gift notice.
     */
    @JvmField var noticeState = 0.toByte()
    @JvmField var pendingState = 0.toByte()

    /**
     * One handler is shared by every bottom-bar button. onInputModeChanged also calls it with the
     * input panel root when text input starts.
     */
    @JvmField val clickListener = ClickHandler(this, 2)

    /**
     * Creates the view model scoped to this fragment and adds it as a lifecycle observer, only on
     * the first successful call. It returns null while there is no host activity, so callers must
     * handle null. onDestroy removes the observer and clears the field, so a later call builds a
     * fresh instance.
     */
    fun getChatViewModel(): ChatViewModel? {
        if (chatViewModel == null) {
            if (activity == null) {
                return null
            }
            chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
            lifecycle.addObserver(chatViewModel!!)
        }
        return chatViewModel
    }

    /**
     * Wraps the identifier lookup so that callers get null instead of an exception when the
     * extension or its identifier is not available.
     */
    fun getTargetIdSafe(): String? {
        return try {
            mRongExtension.getConversationIdentifier().targetId
        } catch (e: Exception) {
            null
        }
    }

    /** Where the current gift send started; 1 when it comes from the gift panel's confirm. */
    var sendSource = 0

    /**
     * Does nothing without a gift config or while DialogHolder reports a showing dialog. With
     * giftMode 0, it shows a confirm dialog whose text carries the gift image; the confirm
     * listener receives this fragment, the tapped view and the config. Otherwise it builds a
     * request for one recipient, the peer whose id is parsed from the conversation target id, and
     * hands it to the view model. No gift is sent when getChatViewModel returns null.
     */
    fun sendGiftPresent(view: View, resp: GiftConfigAppResp?) {
        if (resp == null) return
        if (DialogHolder.isShowing()) return

        if (giftMode.toInt() == 0) {
            val context: FragmentActivity = activity ?: return
            val message = StringResUtils.getStringFor(context, 2131821812)
            val ssb = SpannableStringBuilder(message)
            val drawable: Drawable = BitmapDrawable(context.resources, ImageLoader.loadBitmap(ImageUrlConfig.getGlobalUrl(resp.image)))
            // The image is square. At a density of 2, 40dp gives sizePx 80, and the dialog's
            // message height becomes 80 * 1.6 = 128 px.
            val sizePx = DensityUtils.dp2px(context, 40.0f)
            drawable.setBounds(0, 0, sizePx, sizePx)
            // The "icon" placeholder in the text is replaced by the gift image
            val placeholderPos = message.indexOf("icon")
            if (placeholderPos != -1) {
                // The span covers the four characters of the word. If the message text lacks it,
                // the dialog shows the plain text with no image.
                ssb.setSpan(DrawableSpan(drawable), placeholderPos, placeholderPos + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val dialog = ConfirmDialog(context)
            dialog.message = ssb
            dialog.messageHeight = (sizePx * 1.6f).toInt()
            dialog.messageMargin = 0
            dialog.confirmListener = AppBarOffsetListener(this, 0, view, resp)
            dialog.show()
        } else {
            val presentUids = ArrayList<Int>()
            presentUids.add(StringResUtils.toInt(getRongExtension().targetId))
            val param = PresentGiftReq(resp.giftId, 2, 1, 0, presentUids)
            val vm = getChatViewModel()
            vm?.sendGift(view, param, resp, 1)
        }
    }

    /**
     * Calls the extension's private updateBoardContainerHeight by reflection before swapping in
     * the view; the companion callers run adjustKeyboardHeight just before this. A reflection
     * failure is only logged and the swap still happens. The container then holds newView alone
     * and is made visible. extensionBoardState is set to true so that observers of the extension
     * view model see the board as open.
     */
    fun updateBoardContainer(newView: View?) {
        try {
            // RongExtension keeps this method private
            val method = mRongExtension.javaClass.getDeclaredMethod("updateBoardContainerHeight")
            method.isAccessible = true
            method.invoke(mRongExtension)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        boardContainer!!.removeAllViews()
        RongViewUtils.addView(boardContainer, newView)
        boardContainer!!.visibility = View.VISIBLE
        mRongExtensionViewModel.extensionBoardState.value = true
    }

    /**
     * Applies only when isAndroid15Up() holds or forceAdjust is true; a null forceAdjust counts as
     * false. It raises the saved keyboard height for the current orientation to the default
     * dimension and never lowers it. For example, a saved 600 with a default of 800 is stored as
     * 800, while a saved 900 stays 900.
     */
    fun adjustKeyboardHeight(forceAdjust: Boolean?) {
        if (isAndroid15Up() || forceAdjust == true) {
            val currentOrientation = resources.configuration.orientation
            val savedHeight = RongUtils.getSaveKeyBoardHeight(activity, currentOrientation)
            val defaultHeight = resources.getDimensionPixelSize(2131165819)
            if (savedHeight < defaultHeight) {
                RongUtils.saveKeyboardHeight(activity, currentOrientation, defaultHeight)
            }
        }
    }

    /**
     * Runs the cheapest checks first and sets followState to 1 at the first hit: a received
     * message among those loaded in the adapter, then userInfo.follower, then the locally stored
     * isSayHi flag for the peer. Only if all of these fail does it start a search by the peer's id
     * with a count of 1. ChatCallback receives that result later, so followState can still be 0
     * when this method returns.
     */
    fun checkIncomingMessages() {
        if (followState.toInt() == 1) return

        val currentMessages = messageAdapter
        if (currentMessages != null) {
            for (msg in currentMessages.getData()) {
                if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    followState = 1
                    return
                }
            }
        }

        val info = userInfo
        if (info != null && info.follower == true) {
            followState = 1
            return
        }

        val peerUid = getRongExtension().targetId
        val userDetail = AppUserInfoDetailManager.getInstance().getDBUserDetailByUserCode(peerUid)
        if (userDetail != null && userDetail.isSayHi) {
            followState = 1
            return
        }

        ChannelClient.getInstance().searchMessagesByUser(
            Conversation.ConversationType.PRIVATE,
            getRongExtension().targetId,
            "",
            getRongExtension().targetId,
            1,
            0,
            ChatCallback(this)
        )
    }

    /**
     * Refreshes the follow check, then shows the bottom item icon. For users whose identity is not
     * an agent, the icon's image is swapped. It returns before showing the icon when the input
     * panel or userInfo is missing. Any exception is logged and not rethrown.
     */
    fun setupAgentIcon() {
        try {
            checkIncomingMessages()
            var inputPanel: View? = null
            if (mRongExtension != null && mRongExtension.inputPanel != null) {
                inputPanel = mRongExtension.inputPanel.rootView
            }
            if (inputPanel == null || userInfo == null) return
            val bottomIcon = inputPanel.findViewById<ImageView>(R.id.chat_input_bottom_item)
            bottomIcon.visibility = View.VISIBLE
            if (!GlobalParameter.isAgent(userInfo!!.identity)) {
                bottomIcon.setImageResource(2131231482)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are passed to super only.
        if ((requestCode == 212 || requestCode == 213) && resultCode == Activity.RESULT_OK) {
            try {
                val targetId = getRongExtension().targetId
                val conversationType = getRongExtension().conversationType
                val result = PictureSelector.obtainMultipleResult(data)
                if (result != null && result.size > 0) {
                    // The original-quality flag of the first item applies to every image in the
                    // batch.
                    val isOriginal = result[0].isOriginal
                    for (media in result) {
                        val contentType = media.mimeType
                        // A typing status is sent only in private conversations, with a different
                        // object name for images and for videos.
                        if (contentType.startsWith("image")) {
                            val identifier = ConversationIdentifier(conversationType, targetId)
                            SendImageManager.getInstance().sendImage(identifier, media, isOriginal)
                            if (conversationType == Conversation.ConversationType.PRIVATE) {
                                RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg")
                            }
                        } else if (contentType.startsWith("video")) {
                            var videoUri = Uri.parse(media.path)
                            if (TextUtils.isEmpty(videoUri.scheme)) {
                                videoUri = Uri.parse("file://" + media.path)
                            }
                            val identifier = ConversationIdentifier(conversationType, targetId)
                            SendMediaManager.getInstance().sendMedia(
                                IMCenter.getInstance().getContext(),
                                identifier,
                                videoUri,
                                media.duration
                            )
                            if (conversationType == Conversation.ConversationType.PRIVATE) {
                                RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:SightMsg")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    final override fun onDestroy() {
        try {
            // Undoes the registrations made in getChatViewModel and onResolveAdapter, and winds
            // down the panels, before the base class is destroyed.
            if (chatViewModel != null) {
                lifecycle.removeObserver(chatViewModel!!)
            }
            chatViewModel = null
            val adapter = messageAdapter
            if (adapter != null) {
                EventBus.getDefault().unregister(adapter)
            }
            val bp = ballPanel
            if (bp != null) {
                bp.setActive(false)
            }
            val gp = giftBoardPanel
            if (gp != null) {
                gp.release()
            }
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onDestroyView() {
        UserDataApi.userAssert.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * The base class asks for the list adapter here. The adapter is built and registered with
     * EventBus only once, and later calls return the same instance. Setting the kit image engine
     * is a global setting of the library's feature config.
     */
    final override fun onResolveAdapter(): MessageListAdapter? {
        if (messageAdapter == null) {
            val adapter = ConversationMessageAdapter(this)
            RongConfigCenter.featureConfig().setKitImageEngine(AvatarImageEngine.instance)
            EventBus.getDefault().register(adapter)
            messageAdapter = adapter
        }
        return messageAdapter
    }

    final override fun onViewClick(code: Int, `object`: UiMessage?) {
        super.onViewClick(code, `object`)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val rotation = resources.configuration.orientation
        // Seeds a saved keyboard height for this orientation with the default dimension when none
        // is stored, meaning a value of 0 or less.
        if (RongUtils.getSaveKeyBoardHeight(activity, rotation) <= 0) {
            val height = resources.getDimensionPixelSize(2131165819)
            RongUtils.saveKeyboardHeight(activity, rotation, height)
        }

        // Without an input panel the chat cannot be used, so the host is closed. In
        // ChatroomActivity this means dismissing the UserDetailDialog that is the grandparent
        // fragment; in ChatActivity the activity finishes. Nothing below runs in that case.
        if (mRongExtension.inputPanel == null) {
            val hostAct = getActivity()
            if (hostAct is ChatroomActivity) {
                val pf = parentFragment
                if (pf != null) {
                    val ppf = pf.parentFragment
                    if (ppf is UserDetailDialog) {
                        ppf.dismiss()
                    }
                }
            } else if (hostAct is ChatActivity) {
                hostAct.finish()
            }
            return
        }

        val pRoot = mRongExtension.inputPanel.rootView
        inputContainer = pRoot.findViewById(R.id.chat_input_container)
        pRoot.findViewById<View>(R.id.chat_input_container_tab).setOnClickListener(InputClickListener(this, 0))
        sendButton = pRoot.findViewById<TextView>(R.id.bt_send_message).also { it.setOnClickListener(InputClickListener(this, 1)) }
        editText = pRoot.findViewById<EditText>(R.id.chat_edittext).also {
            // The input accepts at most 100 characters.
            it.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(100)))
        }
        callButton = pRoot.findViewById(R.id.chat_input_bottom_call)
        messageButton = pRoot.findViewById(R.id.chat_input_bottom_message)
        giftButton = pRoot.findViewById(R.id.chat_input_bottom_gift)

        messageButton!!.setOnClickListener(clickListener)
        giftButton!!.setOnClickListener(clickListener)
        // This view shares the click handler. blockIfBlacklisted checks for the same raw id to
        // decide whether to hide the keyboard.
        pRoot.findViewById<View>(2131296772).setOnClickListener(clickListener)
        pRoot.findViewById<View>(R.id.chat_input_call_webrtc).setOnClickListener(clickListener)
        pRoot.findViewById<View>(R.id.chat_input_bottom_infinity).setOnClickListener(clickListener)
        pRoot.findViewById<View>(R.id.chat_input_bottom_item).setOnClickListener(clickListener)
        pRoot.findViewById<View>(R.id.chat_input_bottom_photo).setOnClickListener(clickListener)

        try {
            // RongExtension keeps its board container private
            val field = mRongExtension.javaClass.getDeclaredField("mBoardContainer")
            field.isAccessible = true
            // A failed lookup is only logged and leaves boardContainer null.
            boardContainer = field.get(mRongExtension) as RelativeLayout?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Passes the input panel root so that onInputModeChanged can forward it to the click
        // handler.
        mRongExtensionViewModel.inputModeLiveData.observe(viewLifecycleOwner) { mode -> onInputModeChanged(this, pRoot, mode) }

        // Without a view model, none of the observers below, the agent icon setup, the delayed
        // runnable or the gift history search are set up.
        val vm = getChatViewModel() ?: return

        vm.presentSubject.observe(viewLifecycleOwner, ChatObserver(this, 2))
        vm.giftSubject.observe(viewLifecycleOwner, ChatObserver(this, 3))
        UserDataApi.userAssert.observe(viewLifecycleOwner, ChatObserver(this, 4))
        // rewardLazy and sackLazy are Kotlin Lazy values, so reading value here builds their
        // LiveData on first access. Each ChatObserver is tied to this fragment with its own index.
        vm.rewardLazy.value.observe(viewLifecycleOwner, ChatObserver(this, 5))
        vm.sackLazy.value.observe(viewLifecycleOwner, ChatObserver(this, 0))
        vm.phraseSubject.observe(viewLifecycleOwner, ChatObserver(this, 1))
        mMessageViewModel.uiMessageLiveData.observe(viewLifecycleOwner, ActionSheetListener(this))

        setupAgentIcon()

        // The runnable runs 500 ms later on the input panel root's handler, after the wiring above
        // is done.
        pRoot.postDelayed(ChatRunnable(this, 12), 500)

        if (mRongExtension != null) {
            val anno = UserGiftsMsg::class.java.getAnnotation(MessageTag::class.java)
            // The tag comes from UserGiftsMsg's MessageTag annotation, and the literal is used
            // only when the annotation is missing. The search asks for at most 50 matches in the
            // private conversation with the peer, and GiftHistoryCallback receives them.
            val tag = anno?.value ?: "DM:GiftsMsg"
            ChannelClient.getInstance().searchMessages(
                Conversation.ConversationType.PRIVATE,
                mRongExtension.targetId,
                "",
                tag,
                50,
                0,
                GiftHistoryCallback(this)
            )
        }
    }

    /**
     * These static helpers act on a given fragment instance. Most of them only return its
     * extension, extension view model or message view model so that other classes can reach these
     * base class members.
     */
    companion object {
        @JvmStatic
        fun extensionOfChat(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfInput(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfPlugin(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun messageModelOfChat(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        /**
         * Asks the extension to hide the soft keyboard first. The panel step then runs as a
         * PanelRunnable posted on the view 100 ms later.
         */
        @JvmStatic
        fun openInputDelayed(inst: ChatFragment, view: View) {
            inst.mRongExtensionViewModel.setSoftInputKeyBoard(false)
            view.postDelayed(PanelRunnable(inst, 0), 100)
        }

        @JvmStatic
        fun openInputDelayedWithView(inst: ChatFragment, view: View) {
            inst.mRongExtensionViewModel.setSoftInputKeyBoard(false)
            view.postDelayed(ViewPanelRunnable(inst, view, 1), 100)
        }

        @JvmStatic
        fun messageModelOfGift(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfPhrase(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun extensionOfGift(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfPhrase(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun messageModelOfBoard(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfVoice(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfTyping(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfRecall(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfSearch(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfPage(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun messageModelOfSend(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        /**
         * Sets noticeState to 2. It then copies the view model's current present value into a
         * SimpleGift through a JSON round trip and inserts a UserGiftNoticeMsg carrying it as an
         * incoming message, with the current user as sender. The time argument is delay plus 1000,
         * so 5000 becomes 6000. InsertCallback handles the result. It needs chatViewModel to be
         * set; any exception, including a missing view model, is logged and nothing is inserted.
         */
        @JvmStatic
        fun sendGiftNotice(inst: ChatFragment, delay: Long) {
            try {
                inst.noticeState = 2
                val identifier = inst.mRongExtension.getConversationIdentifier()
                val noticeMsg = UserGiftNoticeMsg()
                val data = inst.chatViewModel!!.presentSubject.value
                noticeMsg.setAttachment(JsonUtils.fromJson(JsonUtils.toJson(data), SimpleGift::class.java) as SimpleGift?)
                RongIMClient.getInstance().insertIncomingMessage(
                    identifier.type,
                    identifier.targetId,
                    RongIM.getInstance().currentUserId,
                    Message.ReceivedStatus(1),
                    noticeMsg,
                    delay + 1000,
                    InsertCallback(inst)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun extensionOfMenu(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun messageModelOfMenu(inst: ChatFragment): MessageViewModel = inst.mMessageViewModel

        @JvmStatic
        fun extensionViewModelOf(inst: ChatFragment): RongExtensionViewModel = inst.mRongExtensionViewModel

        /**
         * Does nothing when the fragment is detached or the extension is null. The ball helper is
         * built once for this conversation. Each call resets its title, deactivates it, adjusts
         * the saved keyboard height without forcing, and shows its layout in the board.
         */
        @JvmStatic
        fun refreshBallPanel(inst: ChatFragment) {
            if (inst.isDetached) return
            val ext = inst.mRongExtension ?: return

            if (inst.ballPanel == null) {
                inst.ballPanel = BallPanelHelper(inst, ext.getConversationIdentifier())
            }
            val helper = inst.ballPanel!!
            helper.binding().tvTitle.setText(2131821742)
            helper.setActive(false)
            inst.adjustKeyboardHeight(false)
            inst.updateBoardContainer(helper.layout.value as ConstraintLayout)
        }

        /**
         * Chooses the tab helper once for the fragment's life: PlainTabHelper for agents or when
         * no gift tabs are stored, GiftTabHelper otherwise. GiftTabHelper forces the keyboard
         * height adjustment and is rebound with null on every call. After the panel is shown and
         * user assets are requested, only the plain helper goes on to load the gift list.
         */
        @JvmStatic
        fun refreshGiftPanel(inst: ChatFragment) {
            val vm = inst.getChatViewModel()
            if (inst.isDetached || inst.mRongExtension == null) return
            val user = inst.userInfo ?: return
            if (vm == null) return

            val iAmAgent = GlobalParameter.isAgent(user.identity)

            if (inst.tabPanel == null) {
                val giftTabs = LitePalUtil.getGiftTabListChat()
                if (iAmAgent || giftTabs == null || giftTabs.isEmpty()) {
                    inst.tabPanel = PlainTabHelper(inst)
                } else {
                    inst.tabPanel = GiftTabHelper(inst)
                }
            }

            val helper = inst.tabPanel!!
            if (helper is PlainTabHelper) {
                inst.adjustKeyboardHeight(false)
            } else if (helper is GiftTabHelper) {
                inst.adjustKeyboardHeight(true)
                helper.bind(null)
            }
            inst.updateBoardContainer(helper.panelView())
            UserDataApi.getAssert()

            val isPlain = helper is PlainTabHelper
            if (!isPlain) return

            if (iAmAgent) {
                val rawData = vm.giftSubject.value
                if (rawData != null) {
                    // Assigning the current value again makes LiveData notify its observers once
                    // more, so the cached list is shown without a new request.
                    vm.giftSubject.value = vm.giftSubject.value
                } else {
                    // Agents load the coin gift list in one request on the IO scheduler and get
                    // the result on the main thread. The subscription joins the view model's
                    // disposables.
                    val src = vm.giftApi.giftCoinList()
                    val measure = src.compose(RxUtils.rxSchedulerIoToMain())
                    val sub = measure.subscribe(ConsumerAdapter(28, LoadCallback(vm, 4)), vm.giftApi.onError)
                    vm.addDisposable(sub)
                }
            } else {
                val rawData = vm.giftSubject.value
                if (rawData != null) {
                    vm.giftSubject.value = vm.giftSubject.value
                } else {
                    // For everyone else, the list is built by a chain on the IO scheduler: the
                    // created source, then CoinFlatMapper, then MapSource. The last step's result
                    // is delivered on the main thread to LoadCallback, and errors go to
                    // giftApi.onError.
                    val pipeline = io.reactivex.Observable.create(PostRunnable(14))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(CoinFlatMapper(vm, 5))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(MapSource(LoadCallback(vm, 1), 23))
                        .compose(RxUtils.rxSchedulerIoToMain())
                    val finalConsumer = LoadCallback(vm, 2)
                    val finalSub = pipeline.subscribe(RxConsumer(2, finalConsumer), vm.giftApi.onError)
                    vm.addDisposable(finalSub)
                }
            }
        }

        @JvmStatic
        fun showFloatPanel(inst: ChatFragment, view: View) {
            if (inst.isDetached || inst.mRongExtension == null) return

            // The helper and its FragmentCallback are created once. Phrases are requested again
            // from the view model every time the panel is shown.
            if (inst.floatPanel == null) {
                inst.floatPanel = FloatPanelHelper(inst)
                inst.floatPanel!!.callback = FragmentCallback(inst, 5)
            }

            val fp = inst.floatPanel!!
            inst.adjustKeyboardHeight(false)
            inst.updateBoardContainer((fp.layout as Lazy<*>).value as ConstraintLayout)

            inst.getChatViewModel()?.loadPhrases(view)
        }

        /**
         * Ignores a missing or empty phrase. The phrase is sent as a text message to the peer.
         * Posting NormalMode afterwards reaches onInputModeChanged through the observer set in
         * onViewCreated, which then scrolls the list to the end.
         */
        @JvmStatic
        fun sendPhrase(inst: ChatFragment, data: PhraseVo?) {
            if (data == null || TextUtils.isEmpty(data.ph)) return
            UserShareSender.send(
                inst.getRongExtension().targetId,
                TextMessage.obtain(data.ph)
            )
            inst.mRongExtensionViewModel.inputModeLiveData.postValue(InputMode.NormalMode)
        }

        /**
         * Inside a ChatScreenFragment parent, the ball icon is visible only in normal mode, and
         * only once the icon has a tag. Text input runs the shared click handler with the given
         * view. In ChatroomActivity it also hides the plugin board and resizes the board container
         * to fit inside the grandparent fragment's view. Normal mode scrolls the message list to
         * the end.
         */
        @JvmStatic
        fun onInputModeChanged(inst: ChatFragment, view: View, st: InputMode?) {
            val parent = inst.parentFragment
            if (parent is ChatScreenFragment) {
                val isNormalMode = st == InputMode.NormalMode
                val layoutBall = (parent.binding as FragmentChatBinding).layoutBall
                if (layoutBall.svIcon.tag != null) {
                    layoutBall.svIcon.visibility = if (isNormalMode) View.VISIBLE else View.INVISIBLE
                }
            }

            if (InputMode.TextInput == st) {
                inst.clickListener.onClick(view)
                try {
                    if (inst.activity is ChatroomActivity) {
                        inst.mRongExtension.getPluginBoard().getView().visibility = View.GONE
                        inst.boardContainer!!.removeAllViews()

                        // A height of 0 means the grandparent view has not been laid out yet, so
                        // the resize is skipped. For example, screen 2400 and parent 1800 give a
                        // gap of 600. A saved keyboard height of 900 then gives 300, while a saved
                        // 500 gives -100, so the default dimension is used instead.
                        val parentHeight = inst.parentFragment!!.parentFragment!!.view!!.height
                        if (parentHeight != 0) {
                            val screenHeight = DensityUtils.screenHeight(inst.activity)
                            val gap = screenHeight - parentHeight
                            val keyboardH = RongUtils.getSaveKeyBoardHeight(inst.context, inst.resources.configuration.orientation)
                            val adjustedH = keyboardH - gap

                            val lp = inst.boardContainer!!.layoutParams
                            val defaultMin = inst.resources.getDimensionPixelSize(2131165819)
                            // Fall back to the default height when the saved keyboard height does not cover the gap
                            if (adjustedH <= 0) {
                                // Layout params are written back only when the height actually
                                // changes.
                                if (lp.height != defaultMin) {
                                    lp.height = defaultMin
                                    inst.boardContainer!!.layoutParams = lp
                                }
                            } else if (lp.height != adjustedH) {
                                lp.height = adjustedH
                                inst.boardContainer!!.layoutParams = lp
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (InputMode.NormalMode == st) {
                inst.mMessageViewModel.executePageEvent(ScrollToEndEvent())
            }
        }

        /**
         * Does nothing when the fragment is detached or the extension is null. The gift board
         * helper is built once, with EmojiSender as its result handler. Each call adjusts the
         * keyboard height, shows the board and then loads the user's items.
         */
        @JvmStatic
        fun showGiftBoard(inst: ChatFragment, view: View?) {
            if (inst.isDetached) return
            val ext = inst.mRongExtension ?: return

            if (inst.giftBoardPanel == null) {
                inst.giftBoardPanel = GiftBoardHelper(inst, ext.getConversationIdentifier())
                inst.giftBoardPanel!!.onResult = EmojiSender(inst)
            }

            val helper = inst.giftBoardPanel!!
            inst.adjustKeyboardHeight(false)
            inst.updateBoardContainer(helper.layout.value as LinearLayout)

            val vm = inst.getChatViewModel() ?: return
            // The view may be null. Both branches below pass this view on to their completion
            // step.
            view?.isClickable = false

            // With cached items, the value is assigned again to re-notify observers. A TimerAction
            // then receives the view on the main thread one second later.
            if (vm.sackLazy.value.value != null) {
                vm.sackLazy.value.value = vm.sackLazy.value.value
                val timerObs = io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                val t = timerObs.subscribe(RxConsumer(1, TimerAction(1, view)))
                vm.addDisposable(t)
            } else {
                val api = vm.commonApi
                // On success the result goes through ResultHandler, and errors go through
                // DispatchLambda; both wrap the same LoadCallback2.
                val cb = LoadCallback2(vm, view)
                // This subscription is added to the view model's disposables, like the
                // cached branch. It is subscribed on the IO thread itself: RxJava 2's 0-second
                // delaySubscription ran the request on a timer thread that the subscribing thread
                // could interrupt, which failed it with "interrupted" and left the board empty.
                val sub = io.reactivex.Observable.create(IndexedSource(2, 3))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(WrapperSource(api, 2, 9))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(RxConsumer(27, ResultHandler(cb, 2, 0)), RxConsumer(28, DispatchLambda(7, cb, api)))
                vm.addDisposable(sub)
            }
        }

        /**
         * Works like the gift search in onViewCreated, but for the notice message tag, with up to
         * 70 matches that go to GiftNoticeHistoryCallback.
         */
        @JvmStatic
        fun searchGiftMessages(inst: ChatFragment) {
            if (inst.mRongExtension == null) return
            val anno = UserGiftNoticeMsg::class.java.getAnnotation<MessageTag?>(MessageTag::class.java)
            val tag = anno?.value ?: "DM:GiftsTipMsg"

            ChannelClient.getInstance().searchMessages(
                Conversation.ConversationType.PRIVATE,
                inst.mRongExtension.targetId,
                "",
                tag,
                70,
                0,
                GiftNoticeHistoryCallback(inst)
            )
        }

        @JvmStatic
        fun extensionOfPanel(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfDialog(inst: ChatFragment): RongExtension = inst.mRongExtension

        /**
         * Returns true, meaning the action may go on, when there is no user info or blacklistedHe
         * is not exactly TRUE; null counts as not blacklisted. Otherwise it blocks the action: it
         * hides the keyboard if the tapped view has that id, shows a toast, stores a local notice
         * and returns false.
         */
        @JvmStatic
        fun blockIfBlacklisted(inst: ChatFragment, view: View): Boolean {
            val user = inst.userInfo
            if (user == null || !java.lang.Boolean.TRUE.equals(user.blacklistedHe)) {
                return true
            }
            val msgRes = 2131821723
            if (view.id == 2131296772) {
                ActivityUtils.hideKeyboard(inst.requireContext(), inst.editText)
            }
            showToast(msgRes)

            // Skip the notice when the last message already is the same notice
            var shouldStore = true
            // This check stops repeated taps from stacking identical notices. Three taps with no
            // other message in between leave only one notice in the list.
            val messages = inst.mMessageViewModel.uiMessages
            if (messages != null && !messages.isEmpty()) {
                val head = JsonUtils.itemFromEnd(1, messages) as UiMessage
                val content = head.getMessage().content
                if (content is InformationNotificationMessage && content.message == StringResUtils.getString(msgRes)) {
                    shouldStore = false
                }
            }
            if (shouldStore) {
                val notice = InformationNotificationMessage.obtain(StringResUtils.getString(msgRes))
                val identifier = inst.mRongExtension.getConversationIdentifier()
                // No callback is passed, so the result of the insert is not observed.
                RongIMClient.getInstance().insertIncomingMessage(
                    identifier.type,
                    identifier.targetId,
                    RongIM.getInstance().currentUserId,
                    Message.ReceivedStatus(1),
                    notice,
                    null as RongIMClient.ResultCallback<Message>?
                )
            }
            return false
        }

        @JvmStatic
        fun extensionViewModelOfRoot(inst: ChatFragment): RongExtensionViewModel = inst.mRongExtensionViewModel

        @JvmStatic
        fun extensionOfRoot(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionViewModelOfCore(inst: ChatFragment): RongExtensionViewModel = inst.mRongExtensionViewModel

        /**
         * Same sequence as openInputDelayed, but with a different PanelRunnable index.
         */
        @JvmStatic
        fun hideKeyboardAndShow(inst: ChatFragment, view: View) {
            inst.mRongExtensionViewModel.setSoftInputKeyBoard(false)
            view.postDelayed(PanelRunnable(inst, 1), 100)
        }

        /**
         * Same as openInputDelayedWithView, but with a different ViewPanelRunnable index.
         */
        @JvmStatic
        fun hideKeyboardAndShowView(inst: ChatFragment, view: View) {
            inst.mRongExtensionViewModel.setSoftInputKeyBoard(false)
            view.postDelayed(ViewPanelRunnable(inst, view, 0), 100)
        }

        @JvmStatic
        fun extensionOfHeader(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfFooter(inst: ChatFragment): RongExtension = inst.mRongExtension

        @JvmStatic
        fun extensionOfTitle(inst: ChatFragment): RongExtension = inst.mRongExtension
    }
}
