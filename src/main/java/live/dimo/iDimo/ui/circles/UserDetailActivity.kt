/*
 * Shows one user's profile screen: it reads a positive userCode from the launching intent, calls
 * d.loadUserInfoDetail for that user, and fills the header, badges, counts, photo banner and album
 * strip when the observed data arrives. Much of the behaviour branches on isSelf(), which compares
 * userCode with the logged-in user's code. The owner gets an add-photo entry, the publish ball and
 * links to the relation lists, while other viewers get the more menu with complain and blacklist
 * options. Animated avatar frames go into a lazily created list that onDestroy releases, and
 * profile edits arriving on the event bus update the header in place.
 */
package live.dimo.iDimo.ui.circles

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bm.SortComparator

import com.facebook.drawee.view.SimpleDraweeView
import com.jess.arms.base.BaseActivity
import com.opensource.svgaplayer.SVGAImageView

import app.ui.helper.ToolbarImmersionHelper
import app.ui.helper.UserBadgeUtils

import kb.AdapterClickListener


import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.cp.CpVO
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import live.dimo.iDimo.ui.me.MyRelationListActivity
import live.dimo.iDimo.ui.message.ChatActivity

import app.image.ImageLoader

import app.chatroom3.DispatchRunnable

import app.dispatch2.DispatchCallback

import app.circles.AdvBannerAdapter
import app.circles.FunctionObserver
import app.circles.ItemSorter
import app.circles.SignatureLayoutListener
import app.circles.UserDetailCallback
import app.circles.UserDetailMoreCallback
import app.circles.UserDetailTask

import org.simple.eventbus.Subscriber

import pj.AlbumAdapter

import density.DensityUtils

import qj.SubscribeConsumer

import utils.ActivityUtils

import com.gyf.immersionbar.ImmersionBar

import i4.TabSelectListener

import app.callback4.CallbackDispatcher

import loading.DialogHolder

import app.dialog.DialogItem
import app.dialog.MultiTypeDialog

class UserDetailActivity : BaseActivity<ActivityUserDetailBinding, UserDetailViewModel>() {

    /**
     * Target user's code from the intent; DEFAULT_VALUE (0) means none was given, and any value of
     * zero or below closes the screen in a().
     */
    var userCode: Int = DEFAULT_VALUE
    val fragmentList = ArrayList<androidx.fragment.app.Fragment>()
    lateinit var immersionBar: ImmersionBar

    lateinit var albumAdapter: AlbumAdapter
    var avatarFrameUtils: SvgaUtils? = null
    val svgaUtils = ArrayList<SvgaUtils>()
    /**
     * Holds every SvgaUtils made by bindAvatarFrame so that onDestroy can release each one.
     */
    val svgaUtilsLazy = lazy { ArrayList<SvgaUtils>() }

    /**
     * Sets up the toolbar and a transparent status bar with dark font, then validates userCode
     * before any data is loaded.
     */
    override fun a() {
        repairToolbar(c.includeBaseToolbar.toolbar, this)
        immersionBar = ImmersionBar.with(this).apply {
            barParams.statusBarColor = Color.TRANSPARENT
            statusBarDarkFont(true)
            init()
        }
        // This task is posted before userCode is checked, so it is queued even when the screen
        // finishes right after.
        c.clHead.post(UserDetailTask(this, 0))

        userCode = intent?.getIntExtra("userCode", DEFAULT_VALUE) ?: DEFAULT_VALUE
        // A missing or non-positive code shows a toast and finishes; the return stops the rest of
        // the setup from running.
        if (userCode <= 0) {
            showToast(R.string.tip_request_param)
            finish()
            return
        }
        // The more button is hidden for the owner, and the label view copies its visibility so the
        // two always match.
        c.includeBaseToolbar.ivMore.visibility = if (isSelf()) View.INVISIBLE else View.VISIBLE
        c.includeBaseToolbar.root.findViewById<View>(R.id.iv_more_label).visibility = c.includeBaseToolbar.ivMore.visibility
        ToolbarImmersionHelper(immersionBar, c.appBar, c.includeBaseToolbar.toolbar).apply {
            changeStatusBarFont = false
            onScrollChanged = UserDetailCallback(this@UserDetailActivity, 2)
        }
        window.decorView.post(UserDetailTask(this, 1))
        // Horizontal album strip; its adapter is stored in albumAdapter, which bindAlbum later
        // refills.
        c.rcyViewAlbum.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            albumAdapter = AlbumAdapter(R.layout.rcy_layout_album_item, null).apply {
                setOnItemClickListener(AdapterClickListener(this@UserDetailActivity, 28))
            }
            adapter = albumAdapter
        }
        d.loadUserInfoDetail(userCode, false)

        if (isSelf()) {
            val decorView = window.decorView
            decorView.post(UserDetailTask(this@UserDetailActivity, 2))
        } else if (UserDataCenter.onRoom) {
            ChatRoomCenter.getInstance().getRoomUserInfoByUserCode(userCode)?.let {
                val decorView = window.decorView
                decorView.post(DispatchRunnable(8, this@UserDetailActivity, it))
            }
        }
        // The floating ball is shown only on the owner's own profile.
        c.layoutBall.root.visibility = if (isSelf()) View.VISIBLE else View.GONE
        // the ball holds the publish button (ivPublish): the publish icon the main screen shows
        c.layoutBall.ivImage.setImageResource(R.drawable.ic_icon_edit)
    }

    /**
     * Registers the four observers; relationResult and userInfoState share the same callback
     * selector 1.
     */
    override fun g() {
        d.userInfo.observe(this, FunctionObserver(2, UserDetailCallback(this, 3)))
        d.sharingList.observe(this, FunctionObserver(2, UserDetailCallback(this, 0)))
        d.relationResult.observe(this, FunctionObserver(2, UserDetailCallback(this, 1)))
        d.userInfoState.observe(this, FunctionObserver(2, UserDetailCallback(this, 1)))
    }

    /**
     * Fills a paired avatar: with a CpVO it loads the avatar and, only when avatarFrame is
     * non-empty, plays that frame on a loop from the URL given by ImageUrlConfig.getGlobalUrl.
     * Without one, the avatar goes INVISIBLE, so it keeps its space, and the empty view goes GONE.
     */
    fun bindAvatarFrame(
        avatarView: SimpleDraweeView,
        frameView: SVGAImageView,
        emptyView: View,
        vo: CpVO?
    ) {
        if (vo != null) {
            ImageLoader.load(avatarView, vo.avatar)
            if (!vo.avatarFrame.isNullOrEmpty()) {
                frameView.visibility = View.VISIBLE
                SvgaUtils(this@UserDetailActivity, frameView).also {
                    it.setEnableRepeat(true)
                    it.resetAnimator(ImageUrlConfig.getGlobalUrl(vo.avatarFrame))
                    // Touching .value creates the list on first use; keeping the player here lets
                    // onDestroy release it.
                    svgaUtilsLazy.value.add(it)
                }
            }
        } else {
            avatarView.visibility = View.INVISIBLE
            emptyView.visibility = View.GONE
        }
    }

    /**
     * True only when userCode equals the logged-in user's code as an Int and is not 0. With nobody
     * logged in, the comparison is against 0, and the second check turns that into false.
     */
    fun isSelf(): Boolean {
        return userCode == (UserDataCenter.appUserInfo?.userCode?.toInt() ?: DEFAULT_VALUE) && userCode != DEFAULT_VALUE
    }

    /**
     * Renders a loaded detail into the header; a null detail leaves the views untouched.
     */
    fun bindUserDetail(detail: AppUserInfoDetail?) {
        detail ?: return
        // Prefers userShowCode, then userCode, then empty. For example, userShowCode null and
        // userCode 123 gives tag "123" and text "ID123".
        val displayCode = (detail.userShowCode ?: detail.userCode ?: "").toString()
        c.tvUidCp.tag = displayCode
        c.tvUidCp.text = "ID$displayCode"
        ImageLoader.load(c.svHead, detail.avatar)
        c.svHead.tag = detail.avatar.orEmpty()
        c.tvUserName.text = detail.nickname.orEmpty()
        UserBadgeUtils.loadImage(c.svArea, detail.countryCode)
        UserBadgeUtils.showGenderAndAge(c.tvAge, detail.sex ?: 0, detail.birthday.orEmpty())

        // The medal row is cleared first so that binding again does not stack rows;
        // createMedalLayout may return null, and then the row stays empty.
        c.llMedals.removeAllViews()
        UserBadgeUtils.createMedalLayout(
            this,
            detail.userCode,
            detail.allMedals,
            detail.allMedals?.size ?: 0,
            20f
        )?.let {
            c.llMedals.addView(it)
        }

        c.includeLevelSmall.run {
            UserBadgeUtils.showRichLevel(svRich, tvRichLevel, detail.richLevel)
            UserBadgeUtils.showCharmLevel(svCharm, tvCharmLevel, detail.charmLevel)
            UserBadgeUtils.showVipIcon(svVip, false, detail.vipLevel)
        }

        c.includeFriendFollowFans.run {
            tvFriendsCount.text = detail.friendCount.toString()
            tvFollowCount.text = detail.followingCount.toString()
            tvFansCount.text = detail.followerCount.toString()
        }

        bindAlbum(detail)
        if (!detail.tagline.isNullOrEmpty()) {
            c.tvSignature.visibility = View.VISIBLE
            c.tvSignature.text = detail.tagline
            // Posted so it runs on a later main-thread turn, after the new tagline text has been
            // set.
            c.tvSignature.post(DispatchRunnable(7, this, c.tvSignature))
        } else {
            c.tvSignature.visibility = View.GONE
        }
    }

    /**
     * Builds the banner list and then refills the album strip from scratch each time it is bound.
     */
    fun bindAlbum(detail: AppUserInfoDetail) {
        // Without album photos the avatar is shown as the only banner page
        val albumList = if (!detail.photoAlbum.isNullOrEmpty()) {
            detail.photoAlbum!!
        } else {
            listOf(PhotoAlbum(0, detail.avatar ?: ""))
        }.sortedWith(SortComparator(29))
        c.banner.run {
            isAutoLoop(false)
            setAdapter(AdvBannerAdapter(albumList, 0))
            addBannerLifecycleObserver(this@UserDetailActivity)
            setIntercept(false)
            setOnBannerListener(TabSelectListener(albumList, 10, this@UserDetailActivity, false))
        }
        // The strip is cleared and then gets the sorted photos, plus, for the owner, one trailing
        // PhotoAlbum whose myId is -1. A single notifyDataSetChanged follows all of these changes.
        albumAdapter.data.clear()
        if (!detail.photoAlbum.isNullOrEmpty()) {
            albumAdapter.addData(detail.photoAlbum!!.sortedWith(ItemSorter(0)))
        }
        if (isSelf()) {
            albumAdapter.addData(PhotoAlbum().apply { myId = -1 })
        }
        albumAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing until user info has loaded; a null followed flag counts as not followed for
     * both the text and the icon.
     */
    fun refreshFollowButton() {
        val user = d.userInfo.value ?: return
        c.layoutFollowGreet.tvFollow.setText(
            if (user.followed == true) R.string.user_detail_following
            else R.string.user_detail_follow
        )
        c.layoutFollowGreet.tvFollow.setCompoundDrawablesValue(
            ResourcesCompat.getDrawable(
                resources,
                if (user.followed == true) R.drawable.user_detail_unfollow else R.drawable.user_detail_follow,
                null
            ),
            null, null, null, false
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code RESULT_OK for request 1001 reloads the owner's photo list, fetched on
        // IO and delivered on main. The subscription is handed to addDisposable, and errors go to
        // the API's onError.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val model = d
            val photos = model.userDetailApi.value.listMyPhotos()
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(DispatchCallback(20))
            model.addDisposable(
                photos.subscribe(
                    SubscribeConsumer(11, CallbackDispatcher(model, 15)),
                    model.userDetailApi.value.onError
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no frame was ever bound, .value creates an empty list here and the loop does nothing.
        svgaUtilsLazy.value.forEach { it.release() }
        avatarFrameUtils?.release()
    }

    /**
     * Event-bus handler for the "tag_userinfo_change" tag; it updates the header from the edited
     * info without reloading the detail.
     */
    @Subscriber(tag = "tag_userinfo_change")
    fun onEventUserChange(userInfo: AppUserInfo?) {
        userInfo ?: return
        ImageLoader.load(c.svHead, userInfo.avatar)
        c.svHead.tag = userInfo.avatar.orEmpty()
        c.tvUserName.text = userInfo.nickname
        UserBadgeUtils.loadImage(c.svArea, userInfo.countryCode)
        UserBadgeUtils.showGenderAndAge(c.tvAge, userInfo.sex, userInfo.birthday)
        if (!userInfo.tagline.isNullOrEmpty()) {
            c.tvSignature.run {
                // When the tagline has not changed, this return leaves the whole method, so no
                // listener is added and the stored tagline is not touched.
                if (d.userInfo.value?.tagline == userInfo.tagline) {
                    return
                }
                visibility = View.VISIBLE
                // Base header height is 1.04 times the screen width; for example, 1080 px gives
                // 1123.2, truncated to 1123.
                val defaultHeight = (DensityUtils.getScreenWidth(this@UserDetailActivity) * 1.04f).toInt()
                // The listener gets the base height and the text view, so it can size the header
                // once the new text has been laid out.
                viewTreeObserver.addOnGlobalLayoutListener(
                    SignatureLayoutListener(
                        this@UserDetailActivity,
                        defaultHeight,
                        this
                    )
                )
                text = userInfo.tagline
            }
        } else {
            c.tvSignature.visibility = View.GONE
            val defaultHeight = (DensityUtils.getScreenWidth(this@UserDetailActivity) * 1.04f).toInt()
            // With no tagline, the header goes back to the base height.
            c.clHead.layoutParams.height = defaultHeight
            c.clHead.requestLayout()
        }
        // Stores the new tagline so that a later event carrying the same text returns early above.
        d.userInfo.value?.tagline = userInfo.tagline
    }

    @OnViewClick(R.id.tv_friends_count, R.id.tv_follow_count, R.id.tv_fans_count)
    fun onFriendViewClick(view: View) {
        // Only the owner can open the relation lists. Friends maps to page type 0, follow to 1 and
        // fans to 2, and any other id also falls back to 0.
        if (!isSelf()) return
        val pageType = when (view.id) {
            R.id.tv_friends_count -> 0
            R.id.tv_follow_count -> 1
            R.id.tv_fans_count -> 2
            else -> 0
        }
        val intent = Intent(this, MyRelationListActivity::class.java)
        intent.putExtra("pageType", pageType)
        startActivity(intent)
        ChangePageUtils.changeViewInAnim(this@UserDetailActivity)
    }

    @OnViewClick(
        R.id.ic_back,
        R.id.iv_more,
        R.id.llUserIdRich,
        R.id.btnFollow,
        R.id.btnMessage,
        R.id.ivPublish,
        R.id.btnGreet
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.iv_more -> {
                val options = arrayListOf<DialogItem>().apply {
                    add(DialogItem(getString(R.string.string_complain), 1))
                    // The second menu entry toggles: it offers to lift the blacklist when
                    // blacklistedHe is true and to add the user otherwise, with null counting as
                    // false.
                    val isBlacklisted = d.userInfo.value?.blacklistedHe ?: false
                    add(
                        DialogItem(
                            getString(
                                if (isBlacklisted) R.string.toast_relieve_setting else R.string.toast_pull_blacklist
                            ), 2
                        )
                    )
                }
                val isBlacklisted = d.userInfo.value?.blacklistedHe ?: false
                MultiTypeDialog(this, options, null).apply {
                    lazyHolder = UserDetailMoreCallback(this@UserDetailActivity, isBlacklisted, 0)
                }.show()
            }

            R.id.llUserIdRich -> {
                // Ignores rapid repeat taps, and also a missing, non-string or empty tag. The
                // view's on-screen rectangle is passed to the preview as its starting bounds.
                if (DialogHolder.isFastClick()) return
                val url = view.tag as? String ?: return
                if (url.isEmpty()) return
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                BaseRouter.startPreview(this, rect, 0, listOf(url))
            }

            R.id.btnFollow -> {
                // Requests the opposite of the current state; unloaded info or a null flag counts
                // as not followed, so the request is to follow.
                val isFollowed = d.userInfo.value?.followed ?: false
                d.toggleRelation(view, !isFollowed)
            }

            R.id.btnMessage -> {
                // Opens chat only once user info has loaded, passing the nickname, or empty, and
                // the user code as a string.
                d.userInfo.value?.let { user ->
                    val params = ChatParams(
                        user.nickname.orEmpty(),
                        user.userCode.toString()
                    )
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("chatParams", params)
                    startActivity(intent)
                    ChangePageUtils.changeViewInAnim(this@UserDetailActivity)
                }
            }

            R.id.btnGreet -> {
                val nickName = view.tag as? String ?: return
                // The toast shows only when copyText reports that the nickname tag was copied.
                if (ActivityUtils.copyText(this, nickName)) {
                    showToast(R.string.greet_sent_einstein)
                }
            }

            R.id.ivPublish -> {
                startActivity(Intent(this, PublishNewsActivity::class.java))
                ChangePageUtils.changeViewInAnim(this@UserDetailActivity)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Sentinel meaning "no user code"; a real user code is always positive.
         */
        const val DEFAULT_VALUE = 0

        /** Opens the profile of [userCode], with any [extras] added to the intent. */
        @JvmStatic
        fun openPage(activity: Activity, extras: android.os.Bundle?, userCode: Int) {
            val intent = Intent(activity, UserDetailActivity::class.java)
            // Extras are added before userCode, so a "userCode" entry in extras is replaced by the
            // argument.
            extras?.let { intent.putExtras(it) }
            intent.putExtra("userCode", userCode)
            activity.startActivity(intent)
        }

        /**
         * Delegates to openPage with the same arguments.
         */
        @JvmStatic
        fun startAction(activity: Activity, extras: android.os.Bundle?, userCode: Int) = openPage(activity, extras, userCode)
    }
}
