package app.chat.ui2

import adapter.ConversationListAdapter
import adapter.HorizontalAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import nk.MessageViewModelHolder
import app.dialog.UserDetailDialog
import ext.lastClickTime
import ext.loadImage
import com.tbruyelle.rxpermissions2.RxPermissions
import app.dialog.ListHost
import app.task.GuideHelper
import app.ui.helper.FragmentLifecycle
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.model.NoticeContent
import io.rong.imkit.notification.RongNotificationManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.math.absoluteValue
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentHomeMessageBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.common.NoticeMsg
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.common.WebPath
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import live.dimo.iDimo.ui.me.MyRelationListActivity
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.ui.message.GreetListActivity
import live.dimo.iDimo.ui.message.NoticeActivity
import live.dimo.iDimo.ui.message.vm.MainMessageViewModel
import io.reactivex.Observable
import org.simple.eventbus.Subscriber
import app.callbacks.PermissionUtils
import loading.DialogHolder
import web.WebNavigator

class MainMessageFragment : BaseBindingFragment<FragmentHomeMessageBinding, MainMessageViewModel>(), FragmentLifecycle {
    /** Tag of this screen's log lines. */
    val logTag = "MainMessageFragment"
    var tabIndex = 0
    var hasLoadedData = false
    private val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }
    var isVisibleToUser = false
    var isStreamer = false
    var pageType = 0

    val messageViewModel by lazy {
        MessageViewModelHolder(this)
    }

    val conversationAdapter by lazy {
        ConversationListAdapter()
    }

    val horizontalAdapter by lazy {
        HorizontalAdapter()
    }

    override fun observeViewModel() {
        viewModel.eventBus.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.noticeSubject.observe(this) {
            showNotice(it)
        }

        // The one-click say-hi users (FIRST_SAY_HI task) are offered in the first-chat dialog
        viewModel.sayHiUsers.observe(this) { users ->
            val taskId = TaskType.FIRST_SAY_HI.taskId
            ListHost(requireActivity(), TaskService.instance.prizeData?.get(taskId.toString()).orEmpty(), listOf(taskId.toLong()))
                .apply { userHolder.users.addAll(users) }.show()
        }

        // Only SYSTEM conversation unread counts are observed here.
        UnReadMessageManager.getInstance().addForeverObserver(arrayOf(Conversation.ConversationType.SYSTEM), viewModel.unreadObserver)

        if (isStreamer) {
            updateTitleAndIcon()
        } else {
            viewModel.loadRecommendations()
        }

        messageViewModel.conversations.observe(viewLifecycleOwner) {
            updateConversations(it)
        }

        messageViewModel.headerInfo.observe(viewLifecycleOwner) {
            horizontalAdapter.updateData(it)
            // The guide waits for the header to take the new data. It only runs while the tab is
            // visible.
            if (isVisibleToUser) {
                binding.rcyHorizontal.post {
                    showTaskGuide(0)
                }
            }
        }

        messageViewModel.noticeInfo.observe(viewLifecycleOwner) {
            showNotice(it)
        }
    }

    override fun initViews() {
        binding.svTopBg.loadImage(
            if (UserDataCenter.isAr()) {
                2131231470
            } else {
                2131231471
            }
        )

        pageType = arguments?.getInt("pageType", 0) ?: 0

        binding.rcyHorizontal.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = horizontalAdapter
        }
        horizontalAdapter.itemClickListener = { _, position, _ ->
            val user = horizontalAdapter.data[position]
            val chatParams = ChatParams.emptyChatParams().apply {
                targetId = user.userCode.toString()
                targetAppUserInfoSimple.userCode = user.userCode ?: 0
                conversationType = Conversation.ConversationType.PRIVATE.name
            }
            jumpToChat(chatParams)
        }
        binding.rcyView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = conversationAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The top background follows the list while it scrolls
                    binding.svTopBg.translationY = -recyclerView.computeVerticalScrollOffset().toFloat()
                }
            })
        }
        conversationAdapter.apply {
            itemClickListener = { _, position, _ ->
                val conversation = conversationAdapter.data[position].mCore
                val chatParams = ChatParams.emptyChatParams().apply {
                    targetId = conversation.targetId
                    title = conversation.conversationTitle
                    targetAppUserInfoSimple.nickname = title
                    // targetId must be numeric here. toInt throws NumberFormatException otherwise.
                    targetAppUserInfoSimple.userCode = conversation.targetId.toInt()
                    conversationType = conversation.conversationType.name
                }
                jumpToChat(chatParams)
            }
            itemLongClickListener = { _, position, _ ->
                val conversation = conversationAdapter.data[position].mCore
                AlertDialog.Builder(requireActivity())
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        messageViewModel.deleteConversation(conversation.conversationType, conversation.targetId)
                        // The list is redrawn from the current LiveData value right after deletion
                        // rather than waiting for the next emission.
                        updateConversations(messageViewModel.conversations.value)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }

        binding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts at page 1 and empties headerList so the header is rebuilt
                    // rather than appended. Load more only advances the page.
                    messageViewModel.page = 1
                    messageViewModel.headerList.clear()
                    messageViewModel.fetchMessageList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    messageViewModel.page++
                    messageViewModel.fetchMessageList()
                }
            })
            // This triggers onRefresh, which loads the first page when the view is created.
            autoRefresh()
        }

        isStreamer = GlobalParameter.isStreamer(UserDataCenter.appUserInfo?.identity)
    }

    override fun scrollToTop() {
        binding.rcyView.scrollToPosition(0)
    }

    override fun onLoadComplete() {}

    override fun setUserVisible(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            showTaskGuide(0)
            val haveNotifyPermission = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            // The bar's tag holds its state: null means untouched, 0 means permission already
            // requested in this view, and 1 means the user closed it. Only a null tag asks for
            // permission, so the request happens at most once.
            if (!haveNotifyPermission && binding.llNotifyPermission.tag == null) {
                val popStatus = TaskService.instance.taskPopStatus?.get(TaskType.START_CHAT.taskId.toString()) ?: false
                // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is also
                // held back while the START_CHAT task popup status is true.
                if (!popStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    binding.llNotifyPermission.tag = 0
                    PermissionUtils.requestPermission({}, rxPermissions, viewModel.model.rxErrorHandler, "android.permission.POST_NOTIFICATIONS")
                }
            }

            // The tag is set only once start settings exist. If getStartSetting returns null, the
            // check runs again on the next visible call.
            if (binding.tvMsgGift.tag == null) {
                LitePalUtil.getStartSetting()?.let {
                    binding.tvMsgGift.tag = true
                    if (it.giftTaskDisable == "true") {
                        binding.tvMsgGift.visibility = View.GONE
                    } else {
                        binding.tvMsgGift.visibility = View.VISIBLE
                    }
                }
            }

            binding.tvMsgKingdom.visibility = if (UserDataCenter.isMode()) View.VISIBLE else View.GONE

            UserDataCenter.appUserInfo?.let { appUserInfo ->
                viewModel.e(
                    Observable.create<NoticeMsg> { emitter ->
                        val noticeMsg = LitePalUtil.getNoticeMsg(appUserInfo.userCode ?: 0)
                        if (noticeMsg != null) {
                            emitter.onNext(noticeMsg)
                        }
                        emitter.onComplete()
                    }.compose(RxUtils.rxSchedulerIoToMain())
                        .subscribe { noticeMsg ->
                            // A bar closed by the user stays hidden
                            if (noticeMsg.closeFlag == 1) {
                                binding.llNotifyPermission.tag = 1
                                binding.llNotifyPermission.visibility = View.GONE
                            }
                        }
                )
            }
            // This runs before the asynchronous NoticeMsg lookup above finishes. A stored
            // closeFlag of 1 therefore hides the bar a moment after it may have been shown. Tag
            // null or 0 shows the bar, tag 1 hides it.
            val isShow = haveNotifyPermission || binding.llNotifyPermission.tag == 1
            binding.llNotifyPermission.visibility = if (isShow) View.GONE else View.VISIBLE

            // The user's identity can change while this fragment lives, so the role is checked on
            // every visible call and the title, icon and recommendations follow it.
            if (this.isStreamer != GlobalParameter.isStreamer(UserDataCenter.appUserInfo?.identity)) {
                this.isStreamer = GlobalParameter.isStreamer(UserDataCenter.appUserInfo?.identity)
                updateTitleAndIcon()
                if (!isStreamer) {
                    viewModel.loadRecommendations()
                }
            }
        }

        // Streamers reload promotion users on every visible call.
        if (isVisibleToUser && isStreamer) {
            viewModel.loadPromotionUsers()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pending notifications are cleared on every resume when the wipe-out flag is enabled.
        if (RongConfigCenter.featureConfig().rc_wipe_out_notification_message) {
            RongNotificationManager.getInstance().clearAllNotification()
        }
        // Coming back from another screen reruns the visible-state work, so the permission bar,
        // gift entry and guides are checked again.
        val isVisibleToUser = this.isVisibleToUser
        if (isVisibleToUser) {
            setUserVisible(isVisibleToUser)
        }
    }

    fun jumpToChat(chatParams: ChatParams) {
        // No chat or user dialog opens while a DialogHolder dialog is showing.
        if (DialogHolder.isDialogShowing()) {
            return
        }
        // pageType 0 opens the chat screen. Any other value shows the user detail dialog, which
        // needs a live activity and is skipped once the fragment is detached.
        if (pageType == 0) {
            ChatActivity.startAty(requireActivity(), chatParams, null)
        } else {
            val fragmentActivity = activity
            val fragmentManager = childFragmentManager
            val elements = arrayOf(fragmentActivity, fragmentManager)
            if (elements.all { it != null }) {
                UserDetailDialog().apply {
                    this.hostActivity = fragmentActivity
                    this.chatParams = chatParams
                    show(fragmentManager, null)
                }
            }
        }
    }

    /**
     * Private conversations are listed only if the cached user was replied to, is followed, has
     * kdRelation of 1 or -1, or is flagged isShowInMsgList. Any other private conversation is
     * hidden and its unread count goes into the social badge instead. The filter reads cached user
     * details, so it has to rerun whenever those change.
     */
    fun updateConversations(adaptList: List<BaseUiConversation>?) {
        val list = ArrayList<BaseUiConversation>()
        var socialUnReadCount = 0
        adaptList?.forEach {
            when (it.mCore.conversationType.name) {
                Conversation.ConversationType.PRIVATE.name -> {
                    val user = AppUserInfoDetailManager.getInstance().getUserDetailByUserCode(it.mCore.targetId)
                    // A zero updateTime marks a cache entry that was never filled, so an upload is
                    // requested. A null user skips this, because null == 0L is false.
                    if (user?.updateTime == 0L) {
                        AppUserInfoDetailManager.getInstance().uploadUserInfo(it.mCore.targetId)
                    }
                    // The latest message going out counts as a reply. The flag is saved so the
                    // conversation stays listed even after newer incoming messages.
                    if (user != null && !user.isReplyHe && it.mCore.latestMessageDirection == Message.MessageDirection.SEND) {
                        user.isReplyHe = true
                        LitePalUtil.saveSimpleUserInfo(user, user.targetId)
                    }
                    if (user != null && (user.isReplyHe || user.isFollowed || user.kdRelation.absoluteValue == 1 || user.isShowInMsgList)) {
                        list.add(it)
                    } else if (viewModel.conversationList?.contains(user?.userCode ?: 0) == true) {
                        viewModel.conversationList?.remove(user?.userCode ?: 0)
                        val sameUser = AppUserInfoDetailManager.getInstance().getCacheUserDetailByUserCode(user?.userCode.toString())
                        if (sameUser != null) {
                            sameUser.isReplyHe = true
                            LitePalUtil.saveSimpleUserInfo(user, sameUser.targetId)
                        }
                        list.add(it)
                        if (viewModel.conversationList.isNullOrEmpty()) {
                            viewModel.conversationList = null
                        }
                    } else {
                        socialUnReadCount += it.mCore.unreadMessageCount
                    }
                }

                Conversation.ConversationType.SYSTEM.name -> {
                    // Only the system01 sender drives this badge. INVISIBLE keeps its space in the
                    // layout.
                    when (it.mCore.senderUserId) {
                        "system01" -> {
                            binding.tvCountNotify.run {
                                visibility = if (it.mCore.unreadMessageCount > 0) View.VISIBLE else View.INVISIBLE
                                text = if (it.mCore.unreadMessageCount > 99) {
                                    "99+"
                                } else {
                                    it.mCore.unreadMessageCount.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.tvCountMsg.run {
            visibility = if (socialUnReadCount > 0) View.VISIBLE else View.INVISIBLE
            // A count of 150 shows "99+", 99 shows "99", and 0 hides the badge.
            text = if (socialUnReadCount > 99) {
                "99+"
            } else
                socialUnReadCount.toString()
        }

        conversationAdapter.updateData(list)
        binding.emptyView.rlEmpty.visibility = if (conversationAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Cached user details feed the filter, so each arriving detail reruns it on the current
     * conversations.
     */
    @Subscriber(tag = "tag_get_user_detail")
    fun onUserDetail(user: AppUserInfoDetailSimple) {
        updateConversations(messageViewModel.conversations.value)
    }

    @OnViewClick(2131297864, 2131297863, 2131297861, 2131297862, 2131296863, 2131297875, 2131296804, 2131297754)
    fun onViewClick(view: View) {
        when (view.id) {
            // Closes the notification permission bar
            2131296804 -> {
                binding.llNotifyPermission.tag = 1
                binding.llNotifyPermission.visibility = View.GONE
                UserDataCenter.appUserInfo?.let {
                    val notice = LitePalUtil.getNoticeMsg(it.userCode ?: 0)
                    notice?.run {
                        this.closeFlag = 1
                        LitePalUtil.saveNoticeMsg(this)
                    }
                }
            }

            2131296863 -> {
                MyRelationListActivity.startAty(requireActivity(), 0)
            }

            2131297754 -> {
                // Ignores clicks within one second of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is updated even for ignored clicks, so steady tapping keeps being
                // ignored. For example, taps at 10 000 ms and 10 800 ms leave the second one
                // ignored, and a third tap at 11 500 ms is ignored as well.
                val isFastClick = currentTimeMillis - lastClickTime <= 1000L
                lastClickTime = currentTimeMillis
                if (isFastClick) {
                    return
                }
                if (isStreamer) {
                    val callBack: (WebPath?) -> Unit = { path ->
                        WebNavigator.open(path)
                    }
                    // A fetched path is kept on the view model, so only the first click waits for
                    // the network. A failure opens with null and caches nothing, so the next click
                    // fetches again.
                    val webPath = viewModel.webPath
                    if (webPath != null) {
                        callBack(webPath)
                    } else {
                        viewModel.e(
                            viewModel.commonApi.getWebPathConfig()
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .subscribe({ result ->
                                    viewModel.webPath = result.data
                                    callBack(result.data)
                                }, {
                                    callBack(null)
                                })
                        )
                    }
                } else {
                    viewModel.loadRecommendations()
                }
            }

            2131297861 -> {
                NoticeActivity.startAty(requireActivity(), "system03")
            }

            2131297862 -> {
                val activity: Activity = requireActivity()
                activity.startActivity(Intent(activity, GreetListActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }

            2131297863 -> {
                NoticeActivity.startAty(requireActivity(), "system02")
            }

            2131297864 -> {
                NoticeActivity.startAty(requireActivity(), "system01")
            }

            // Opens the system notification settings of this app
            2131297875 -> {
                val activity = requireActivity()
                try {
                    val applicationInfo = activity.applicationInfo
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        // From API 26 the app's own notification settings page is opened. Below 26
                        // no action is set, so the start fails and the catch opens the app details
                        // screen. If that also fails, the outer catch only logs it.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", applicationInfo.packageName)
                        }
                        intent.putExtra("app_package", applicationInfo.packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", applicationInfo.packageName, null)
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {}
        }
    }

    /**
     * Guides need taskPopStatus loaded. If the first header item is missing or unmeasured, the
     * guide retries every 300 ms. Calls with tryTime 0 to 7 schedule a retry and tryTime 8 gives
     * up, so that is 8 retries over about 2.4 s.
     */
    fun showTaskGuide(tryTime: Int) {
        if (TaskService.instance.taskPopStatus == null) {
            return
        }
        if (horizontalAdapter.data.isNotEmpty() && isVisibleToUser) {
            var aiGuideHead = horizontalAdapter.getViewByPosition(0, 2131297603)
            if (aiGuideHead == null || aiGuideHead.measuredWidth == 0 || aiGuideHead.measuredHeight == 0) {
                if (tryTime > 7) {
                    return
                }
                // Retries until the first header item has been laid out
                binding.rcyHorizontal.postDelayed({
                    // Pending retries stop once the fragment is removed or its view is destroyed.
                    if (isAdded && view != null) {
                        showTaskGuide(tryTime + 1)
                    }
                }, 300)
            } else {
                activity?.let {
                    GuideHelper.instance.showGuide(
                        aiGuideHead!!, it, TaskType.START_CHAT, null
                    )
                }
            }
        }

        // This part runs only on the first call, so the delayed retries never repeat the say-hi
        // request. A non-null sayHiDisposable blocks overlapping requests, and doFinally clears
        // it.
        if (isVisibleToUser && tryTime == 0) {
            val taskId = TaskType.FIRST_SAY_HI.taskId.toString()
            if (TaskService.instance.taskPopStatus?.get(taskId) == true) {
                if (viewModel.sayHiDisposable == null) {
                    viewModel.sayHiDisposable = viewModel.model.recommendOneClickList()
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally { viewModel.sayHiDisposable = null }
                        .subscribe({ result ->
                            viewModel.showOneClickSayHi(taskId, result)
                        }, viewModel.model.onError)
                }
            }
        }
    }

    fun showNotice(notice: NoticeContent?) {
        if (notice == null) {
            return
        }
        binding.includeNotice.visibility = if (notice.isShowNotice) {
            binding.includeNotice.findViewById<TextView>(2131297243).text = notice.content
            // An icon id of 0 keeps whatever image the view already has.
            if (notice.iconResId != 0) {
                binding.includeNotice.findViewById<ImageView>(2131297242).setImageResource(notice.iconResId)
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun updateTitleAndIcon() {
        val title = if (isStreamer) 2131820981 else 2131820988
        val icon = if (isStreamer) 2131231453 else 2131231175
        binding.tvReTitle.setText(title)
        binding.tvChangeBatch.setText(if (isStreamer) 2131821142 else 2131820794)
        val drawable = ResourcesCompat.getDrawable(resources, icon, null)
        // setCompoundDrawablesRelative draws nothing without bounds, so the drawable's own minimum
        // size is set first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvChangeBatch.setCompoundDrawablesRelative(drawable, null, null, null)
    }
}
