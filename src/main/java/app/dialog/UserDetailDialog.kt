/*
 * Shows one user's chat in a bottom sheet whose title bar carries that user's profile: name,
 * medals, online dot, avatar, gender, rich, charm and VIP levels, display code and follow state.
 * onViewCreated needs chatParams and a host activity, or the sheet dismisses itself. It then loads
 * the profile through detailViewModel, observes that model's LiveData and the conversation's
 * typing status, and registers with the IM user-data manager and EventBus. onDestroy undoes the
 * EventBus, lifecycle and IM registrations. Clicks close the sheet, toggle following, open the
 * user's homepage or show a menu with report and blacklist entries.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import io.rong.imkit.conversation.ConversationViewModel
import io.rong.imkit.userinfo.RongUserInfoManager
import json.JsonUtils
import app.circles.FunctionObserver
import app.callback4.CallbackDispatcher
import app.chat.ui2.ChatFragment
import app.common.ValueProviders
import density.DensityUtils
import app.image.ImageLoader
import loading.DialogHolder
import stack.ActivityStack
import app.navigation.UserProfileNavigator
import androidx.core.content.res.ResourcesCompat
import strings.StringResUtils
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityChatBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class UserDetailDialog : BaseBottomSheet() {

    /**
     * Backing field, filled either through the hostActivity setter or lazily by getHostActivity.
     */
    private var activity: Activity? = null

    /** The activity the sheet shows over; found on the activity stack when not given. */
    @get:JvmName("hostActivityOrNull")
    var hostActivity: Activity?
        get() = activity
        set(value) {
            activity = value
        }

    /**
     * Removed from the saved-state bundle in both onCreate and onSaveInstanceState, and used as
     * the fragment tag when show falls back to a manual transaction.
     */
    private val savedStateKey: String by lazy(ValueProviders(26))
    var chatParams: ChatParams? = null
    lateinit var binding: ActivityChatBinding
    var contentFragment: ChatFragment? = null
    lateinit var mUserDataObserver: UserInfoObserver
    val detailViewModel: UserDetailViewModel by lazy(UserDetailLazyInit(this, 0))
    private val conversationViewModel: ConversationViewModel by lazy(UserDetailLazyInit(this, 1))
    private val avatarSize: Number by lazy(UserDetailLazyInit(this, 2))
    private val vipSize: Number by lazy(UserDetailLazyInit(this, 3))

    /**
     * Returns the stored activity or, failing that, the top of the activity stack, which is then
     * cached. When neither exists the sheet dismisses itself and returns null, so every caller
     * must cope with null.
     */
    fun getHostActivity(): Activity? {
        if (this.activity == null) {
            this.activity = ActivityStack.getInstance().getTopActivity()
        }
        if (this.activity == null) {
            dismiss()
        }
        return this.activity
    }

    /** The shown user's data changed in IM: the profile is loaded again. */
    fun refreshUserInfo() {
        detailViewModel.loadUserInfoDetail(StringResUtils.parseInt(chatParams?.targetId), true)
    }

    /** The conversation's group data changed in IM: the title is shown again. */
    fun refreshGroupInfo() = updateTitle()

    /**
     * A missing chatParams or title shows an empty name. The posted task runs later on the view's
     * message queue, not inside this call.
     */
    fun updateTitle() {
        binding.layoutTitle.tvName.text = chatParams?.title ?: ""
        binding.layoutTitle.tvName.post(UiRefreshTask(this, 1))
    }

    /**
     * Prefers the full detail and falls back to the simple form. When both are null, only the
     * title is refreshed. The title is set only when the current one is null or empty, so a title
     * given by the caller wins. For example, a null nickname with userCode 1024 gives "1024", and
     * both null give "".
     */
    fun bindUserInfo(
        appUserInfoDetail: AppUserInfoDetail?,
        appUserInfoDetailSimple: AppUserInfoDetailSimple?
    ) {
        var appUserInfoDetail = appUserInfoDetail
        if (appUserInfoDetail == null && appUserInfoDetailSimple != null) {
            // the simple form is converted through JSON into the full detail
            appUserInfoDetail = JsonUtils.fromJson(
                JsonUtils.toJson(appUserInfoDetailSimple),
                AppUserInfoDetail::class.java
            ) as AppUserInfoDetail?
        }
        if (appUserInfoDetail != null) {
            if (chatParams?.title.isNullOrEmpty()) {
                chatParams?.let { chatParams ->
                    chatParams.title = (appUserInfoDetail.nickname
                        ?: appUserInfoDetail.userCode?.toString()).orEmpty()
                }
            }
            // Old medals are cleared first so that repeated binds do not stack medal rows.
            this.binding.layoutTitle.llMedals.removeAllViews()
            val requireContext = requireContext()
            val createMedalLayout = UserBadgeUtils.createMedalLayout(
                requireContext,
                appUserInfoDetail.userCode,
                appUserInfoDetail.allMedals,
                1,
                16f
            )
            // The first badge's start margin is zeroed so the row begins flush with its container.
            if (createMedalLayout != null) {
                (createMedalLayout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginStart = 0
                this.binding.layoutTitle.llMedals.addView(createMedalLayout)
            }
            // Only an explicit true shows the dot. Null and false use INVISIBLE, which keeps the
            // dot's space in the layout.
            this.binding.layoutTitle.viewLive.visibility =
                if (appUserInfoDetail.online == true) View.VISIBLE else View.INVISIBLE
            ImageLoader.load(
                this.binding.layoutTitle.svHead,
                appUserInfoDetail.avatar
            )
            UserBadgeUtils.setGenderIcon(
                this.binding.layoutTitle.ivUserGender,
                appUserInfoDetail.sex ?: 0
            )
            UserBadgeUtils.showRichLevel(
                this.binding.layoutTitle.includeLevelSmall.svRich,
                this.binding.layoutTitle.includeLevelSmall.tvRichLevel,
                appUserInfoDetail.richLevel
            )
            UserBadgeUtils.showCharmLevel(
                this.binding.layoutTitle.includeLevelSmall.svCharm,
                this.binding.layoutTitle.includeLevelSmall.tvCharmLevel,
                appUserInfoDetail.charmLevel
            )
            // The VIP icon is made square. The width is set from vipSize, and the height then
            // copies it, so this order of the two lines matters.
            this.binding.layoutTitle.includeLevelSmall.svVip.layoutParams.width =
                this.vipSize.toInt()
            this.binding.layoutTitle.includeLevelSmall.svVip.layoutParams.height =
                this.binding.layoutTitle.includeLevelSmall.svVip.layoutParams.width
            UserBadgeUtils.showVipIcon(
                this.binding.layoutTitle.includeLevelSmall.svVip,
                true,
                appUserInfoDetail.vipLevel
            )
            // getHostActivity may dismiss the sheet here if no activity can be found.
            this.binding.layoutTitle.tvInfo.text = StringResUtils.format(
                getHostActivity(),
                R.string.homepage_odid,
                appUserInfoDetail.userShowCode ?: 0
            )
            // A null followed flag counts as not followed.
            this.binding.layoutTitle.ivFollow.setImageDrawable(
                ResourcesCompat.getDrawable(
                    this.resources,
                    if (appUserInfoDetail.followed == true) R.mipmap.icon_already_followed_2 else R.mipmap.icon_add_followed_2,
                    null
                )
            )
        }
        // Runs whether or not any profile data arrived.
        updateTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // the entry stored under this key is never restored
        savedInstanceState?.remove(this.savedStateKey)
        // The key is dropped before the superclass reads the bundle.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any method that touches it before this point throws.
        this.binding = ActivityChatBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        lifecycle.removeObserver(detailViewModel)
        // The observer is assigned only after onViewCreated's early return, so a sheet dismissed
        // early reaches here without one. The guard avoids the lateinit exception.
        if (this::mUserDataObserver.isInitialized) {
            RongUserInfoManager.getInstance()
                .removeUserDataObserver(this.mUserDataObserver)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        val chatParams = chatParams
        // Without params or a host, nothing is loaded or registered.
        if (chatParams == null || getHostActivity() == null) {
            dismiss()
            return
        }
        // The sheet's height is 80% of the screen, for example 1600 px on a 2000 px screen.
        binding.root.layoutParams.height =
            (DensityUtils.getScreenHeight(getHostActivity()) * 0.8f).toInt()
        lifecycle.addObserver(detailViewModel)

        val value: UserDetailViewModel = detailViewModel
        value.loadUserInfoDetail(StringResUtils.parseInt(chatParams.targetId), true)

        // Any shared loading dialog still showing is closed. An exception from dismiss is printed
        // and not rethrown, and the shared reference is cleared either way.
        DialogHolder.dialog?.let {
            try {
                if (it.isShowing) {
                    it.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        DialogHolder.dialog = null

        // These observers are bound to this sheet's lifecycle, so they stop with it.
        value.userInfo.observe(this, FunctionObserver(4, DetailObserver(this, value, 0)))
        value.relationResult.observe(
            this,
            FunctionObserver(4, DetailObserver(this, value, 1))
        )
        value.userInfoState.observe(
            this,
            FunctionObserver(4, DetailObserver(this, value, 2))
        )
        // Assigned before registration so that onDestroy's isInitialized check can find it.
        this.mUserDataObserver = UserInfoObserver(this)
        RongUserInfoManager.getInstance().addUserDataObserver(this.mUserDataObserver)

        conversationViewModel.typingStatusInfo.observe(
            this,
            FunctionObserver(
                4,
                CallbackDispatcher(this, 16)
            )
        )

        EventBus.getDefault().register(this)

        // Runs after the host's current layout work, once the decor view processes its queue.
        getHostActivity()?.window?.decorView?.post(
            UiRefreshTask(
                this,
                0
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Removal happens after super has written its state, so the entry never persists.
        super.onSaveInstanceState(outState)
        outState.remove(this.savedStateKey)
    }

    @Subscriber(
        tag = "tag_user_follow_change"
    )
    /**
     * Reloads only when the event's user id matches this chat's target. A missing targetId is
     * parsed from "-1" instead.
     */
    fun onEventFollowChange(i: Int) {
        if (StringResUtils.parseInt(chatParams?.targetId
                ?: "-1") == i) {
            detailViewModel.loadUserInfoDetail(i, true)
        }
    }

    @OnViewClick(R.id.btn_close, R.id.iv_follow, R.id.btn_more, R.id.tv_homepage)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_close -> {
                // An open chat fragment's view gets the first chance to handle close. The sheet
                // dismisses only when that view returns false, or at once when there is no
                // fragment.
                contentFragment?.let {
                    if (!it.getChatView().onBackPressed()) {
                        dismiss()
                    }
                } ?: dismiss()
            }
            R.id.iv_follow -> {
                val detailViewModel: UserDetailViewModel = detailViewModel
                // Requests the opposite of the current follow state. An unknown state counts as
                // not followed, so the request is to follow.
                detailViewModel.toggleRelation(
                    view,
                    !(detailViewModel.userInfo.value?.followed ?: false)
                )
            }
            R.id.tv_homepage -> {
                // Leaves onViewClick without navigating when there is no host.
                val hostActivity = getHostActivity() ?: return
                chatParams?.let {
                    UserProfileNavigator.open(
                        hostActivity,
                        null,
                        StringResUtils.parseInt(it.targetId)
                    )
                }
            }
            R.id.btn_more -> {
                val detailViewModel: UserDetailViewModel = detailViewModel
                // The menu lists report first, then a blacklist entry whose label depends on the
                // current blacklistedHe value.
                val arrayList = ArrayList<DialogItem>()
                arrayList.add(
                    DialogItem(
                        1,
                        12,
                        getString(R.string.report)
                    )
                )
                val blacklistedHe = detailViewModel.userInfo.value?.blacklistedHe ?: false
                arrayList.add(
                    DialogItem(
                        2,
                        12,
                        getString(if (blacklistedHe) R.string.user_remove_black_list else R.string.user_set_black_list)
                    )
                )
                val hostActivity2 = getHostActivity()
                if (hostActivity2 != null) {
                    val multiTypeDialog = MultiTypeDialog(hostActivity2, arrayList, null)
                    // The blacklist state read at click time is handed to the menu action, so that
                    // action sees the state shown in the label.
                    multiTypeDialog.lazyHolder = MoreMenuAction(
                        hostActivity2,
                        detailViewModel,
                        blacklistedHe,
                        this
                    )
                    multiTypeDialog.show()
                }
            }
        }
    }

    /**
     * When super.show throws, the exception is printed and the sheet is added with savedStateKey
     * as its tag.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // add the dialog with a commit that tolerates a lost state
            manager.beginTransaction()
                .add(this, this.savedStateKey)
                .commitAllowingStateLoss()
        }
    }
}
