package live.dimo.iDimo.ui.message

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.chat.ui2.ChatFragment
import app.chat.ui2.ChatMenuHandler
import app.chat.ui2.ChatTitleTask
import app.chat.ui2.ChatUserUpdateListener
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import app.navigation.UserProfileNavigator
import app.ui.helper.UserBadgeUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import density.DensityUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.databinding.ActivityChatBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import org.simple.eventbus.Subscriber
import strings.StringResUtils
import web.WebNavigator

/**
 * The private chat screen (extra "chatParams"): a title with the peer's avatar, name, medals,
 * levels and follow/more buttons over the chat fragment ([chatFragment], attached by
 * ChatTitleTask kind 1).
 */
class ChatActivity : BaseActivity<ActivityChatBinding, UserDetailViewModel>() {

    var chatParams: ChatParams? = null
    var chatFragment: ChatFragment? = null

    /** Free room kept after the name before the medal row is moved next to it (ChatTitleTask 0). */
    val endSpace: Int by lazy { DensityUtils.dp2px(this, 10f) }

    private var userDataObserver: ChatUserUpdateListener? = null

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
    }

    override fun a() {
        chatParams = intent.getParcelableExtra("chatParams")
        if (chatParams == null) {
            finish()
            return
        }
        c.layoutTitle.icBack.setOnClickListener { onBackPressed() }
        c.layoutTitle.ivFollow.setOnClickListener {
            d.toggleRelation(it, !(d.userInfo.value?.followed ?: false))
        }
        val openProfile = View.OnClickListener {
            UserProfileNavigator.openProfile(this, null, StringResUtils.parseInt(chatParams?.targetId))
        }
        c.layoutTitle.svHead.setOnClickListener(openProfile)
        c.layoutTitle.tvName.setOnClickListener(openProfile)
        c.layoutTitle.ivMore.setOnClickListener { showMoreMenu() }
        setTitle()
        c.root.post(ChatTitleTask(this, 1))
        userDataObserver = ChatUserUpdateListener(this).also {
            RongUserInfoManager.getInstance().addUserDataObserver(it)
        }
    }

    override fun g() {
        if (chatParams == null) return
        d.userInfo.observe(this) { setUserDetail(it, null) }
        // A follow or blacklist change reloads the profile so the title shows the new state.
        d.relationResult.observe(this) { loadUserDetail() }
        d.blackListResult.observe(this) { loadUserDetail() }
        loadUserDetail()
    }

    private fun loadUserDetail() {
        d.loadUserInfoDetail(StringResUtils.parseInt(chatParams?.targetId), false)
    }

    /** Report, and blacklist or remove from the blacklist, as ChatMenuHandler handles them. */
    private fun showMoreMenu() {
        val blacklisted = d.userInfo.value?.blacklistedHe ?: false
        val items = arrayListOf(
            DialogItem(getString(R.string.report), 1),
            DialogItem(getString(if (blacklisted) R.string.user_remove_black_list else R.string.user_set_black_list), 2)
        )
        MultiTypeDialog(this, items, null).apply {
            lazyHolder = ChatMenuHandler(this@ChatActivity, d, blacklisted)
            show()
        }
    }

    /** Shows the title from chatParams and places the medal row after it. */
    fun setTitle() {
        c.layoutTitle.tvName.text = chatParams?.title ?: ""
        c.layoutTitle.tvName.post(ChatTitleTask(this, 0))
    }

    /**
     * Shows the peer in the title: the full detail (given or already loaded), else the cached
     * simple form read as a detail. The title stays as given when chatParams already has one. A
     * chat fragment not yet added gets the detail for its input checks (e.g. blacklist).
     */
    fun setUserDetail(detail: AppUserInfoDetail?, simple: AppUserInfoDetailSimple?) {
        val info = detail ?: d.userInfo.value ?: simple?.let {
            JsonUtils.fromJson(JsonUtils.toJson(it), AppUserInfoDetail::class.java) as AppUserInfoDetail?
        }
        if (info != null) {
            chatParams?.let {
                if (it.title.isNullOrEmpty()) it.title = (info.nickname ?: info.userCode?.toString()).orEmpty()
            }
            val title = c.layoutTitle
            title.llMedals.removeAllViews()
            UserBadgeUtils.createMedalLayout(this, info.userCode, info.allMedals, 1, 16f)?.let {
                (it.getChildAt(0)?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = 0
                title.llMedals.addView(it)
            }
            title.viewLive.visibility = if (info.online == true) View.VISIBLE else View.INVISIBLE
            title.svHead.setImageURI(ImageUrlConfig.getGlobalUrl(info.avatar))
            UserBadgeUtils.setGenderIcon(title.ivUserGender, info.sex ?: 0)
            UserBadgeUtils.showRichLevel(title.includeLevelSmall.svRich, title.includeLevelSmall.tvRichLevel, info.richLevel)
            UserBadgeUtils.showCharmLevel(title.includeLevelSmall.svCharm, title.includeLevelSmall.tvCharmLevel, info.charmLevel)
            UserBadgeUtils.showVipIcon(title.includeLevelSmall.svVip, true, info.vipLevel)
            title.tvInfo.text = StringResUtils.format(this, R.string.homepage_odid, info.userShowCode ?: 0)
            title.ivFollow.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (info.followed == true) R.mipmap.icon_already_followed_2 else R.mipmap.icon_add_followed_2
                )
            )
            chatFragment?.let { if (it.isAdded) it.updateContactInfo(info) else it.getChatView().userInfo = info }
        }
        setTitle()
    }

    @Subscriber(tag = "tag_user_follow_change")
    fun onEventFollowChange(userCode: Int) {
        if (StringResUtils.parseInt(chatParams?.targetId ?: "-1") == userCode) {
            loadUserDetail()
        }
    }

    override fun onBackPressed() {
        // The chat view closes its open panels first.
        val fragment = chatFragment
        if (fragment != null && fragment.isAdded && fragment.getChatView().onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        userDataObserver?.let { RongUserInfoManager.getInstance().removeUserDataObserver(it) }
        super.onDestroy()
    }

    companion object {
        /** Opens the chat of [chatParams]; [extras] go into the intent as they are. */
        @JvmStatic
        fun startAty(context: Context, chatParams: ChatParams, extras: Bundle?) =
            WebNavigator.openChat(context, chatParams, extras)

        @JvmStatic
        fun openChat(context: Context, chatParams: ChatParams, extras: Bundle?) = startAty(context, chatParams, extras)
    }
}
