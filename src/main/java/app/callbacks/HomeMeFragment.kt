/*
 * Shows the current user's own profile page: header, levels, balances, relation counts, and entry
 * rows that open other screens or web pages. Data arrives through three sources observed in
 * observeViewModel: the view model's follow load, the view model's user detail, and the shared
 * asset LiveData. Each is routed into HomeMeUpdateHandler. Pull to refresh, onResume and
 * setUserVisible trigger refetches through UserDataApi.getAssert and onEventFollowChange.
 * updateUserInfo fills the header from its argument, applies the feature switches, then calls
 * updateAssets with the cached assets, so every profile update also redraws balances and levels.
 * Event bus subscribers feed login, profile, follow and recharge events into the same paths.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import loading.DialogHolder
import app.task.GuideHelper
import app.ui.helper.FragmentLifecycle
import app.ui.helper.UserBadgeUtils
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentHomeMeBinding
import live.dimo.iDimo.databinding.ItemHomeDefBinding
import live.dimo.iDimo.entity.common.CustomerBean
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.chatroom.CreateChatRoomActivity
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.me.CPActivity
import live.dimo.iDimo.ui.me.CoinMerchantActivity
import live.dimo.iDimo.ui.me.DressUpActivity
import live.dimo.iDimo.ui.me.LevelCharmActivity
import live.dimo.iDimo.ui.me.LevelGiftTaskActivity
import live.dimo.iDimo.ui.me.LevelRichActivity
import live.dimo.iDimo.ui.me.LevelVIPActivity
import live.dimo.iDimo.ui.me.MyKingdomActivity
import live.dimo.iDimo.ui.me.MyRelationListActivity
import live.dimo.iDimo.ui.me.MyWalletActivity
import live.dimo.iDimo.ui.me.SettingActivity
import live.dimo.iDimo.ui.me.vm.MainMeViewModel
import org.simple.eventbus.Subscriber
import java.util.Locale

class HomeMeFragment : BaseBindingFragment<FragmentHomeMeBinding, MainMeViewModel>(), FragmentLifecycle {

    /**
     * Mirrors the last value passed to setUserVisible. The refetch in onResume and the guide in
     * showRechargeGuide run only while it is true. It starts false, so nothing refetches on resume
     * before the first visibility call.
     */
    var visible = false
    var serviceContainer: LinearLayout? = null
    /**
     * Created on the first area tap by showAreaDesc and reused afterwards; onDestroyView detaches
     * it from the fragment lifecycle.
     */
    var areaDescModel: DescListViewModel? = null

    override fun initViews() {
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            // Pull to refresh refetches the assets and the follow data; the end of the latter
            // (loadFinished) ends the refresh. Load more is disabled.
            setOnRefreshListener { UserDataApi.getAssert(); onEventFollowChange(0) }
            // autoRefresh starts a refresh right away, so the listener's asset and follow fetch
            // also runs when the view is first built.
            autoRefresh()
        }
        // Fills the header from cached data before any request returns.
        updateUserInfo(UserDataCenter.appUserInfo)

        // Attached after the first updateUserInfo, so the initial isChecked set from cached assets
        // does not reach it. Later updateAssets calls that change the state do reach it.
        binding.switchJoinHide.setOnCheckedChangeListener(SwitchCheckedListener(this, 0))

        if (GlobalParameter.funcSwitch.goldDmd == true) {
            val drawable = ResourcesCompat.getDrawable(resources, GlobalParameter.getCoinRes(2), null)
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // to its minimum size first; with empty bounds the icon would not show.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvExp.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    @OnViewClick(R.id.ll_friends_count, R.id.ll_follow_count, R.id.ll_fans_count)
    fun onFriendViewClick(view: View) {
        // Relation list type: friends 0, following 1, fans 2.
        val type = when (view.id) {
            R.id.ll_follow_count -> 1
            R.id.ll_fans_count -> 2
            else -> 0
        }
        MyRelationListActivity.open(requireActivity(), type)
    }

    @OnViewClick(
        R.id.cl_head, R.id.tv_charm, R.id.tv_wealth, R.id.rl_mall, R.id.rl_create_room, R.id.rl_wallet,
        R.id.rl_kingdom, R.id.rl_gift_task, R.id.rl_coin_merchant, R.id.rl_faq, R.id.rl_setting, R.id.tv_vip,
        R.id.tv_cp, R.id.sv_area, R.id.rl_task_center
    )
    fun onViewClick(view: View) {
        when (view.id) {
            // With no cached user, the page opens with user code 0.
            R.id.cl_head -> UserDetailActivity.openPage(
                requireActivity(),
                null,
                UserDataCenter.appUserInfo?.userCode ?: 0
            )
            R.id.rl_kingdom -> MyKingdomActivity.open(requireActivity())
            R.id.rl_mall -> DressUpActivity.open(requireActivity(), null)

            // Screens launched here with a plain Intent also call changeViewInAnim after
            // startActivity for the enter transition.
            R.id.rl_setting -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }
            R.id.rl_wallet -> MyWalletActivity.open(requireActivity())

            R.id.tv_charm -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, LevelCharmActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }
            R.id.tv_vip -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, LevelVIPActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }
            R.id.tv_wealth -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, LevelRichActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }

            R.id.tv_cp -> {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, CPActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }
            R.id.rl_gift_task -> LevelGiftTaskActivity.open(requireActivity())
            R.id.rl_coin_merchant -> {
                val activity = requireActivity()
                val intent = Intent(activity, CoinMerchantActivity::class.java)
                intent.putExtra("pageType", 0)
                activity.startActivity(intent)
                ChangePageUtils.changeViewInAnim(activity)
            }
            R.id.rl_create_room -> CreateChatRoomActivity.open(requireActivity(), null)
            R.id.sv_area -> showAreaDesc(view)
            R.id.rl_task_center -> {
                // Taps are ignored while DialogHolder reports a blocking dialog. Nothing opens
                // when the task-center URL is null or empty.
                if (DialogHolder.hasBlockingDialog()) return
                val taskCenterUrl = GlobalParameter.funcSwitch.taskCenterUrl
                if (taskCenterUrl != null && taskCenterUrl.length > 0) {
                    WebViewActivity.openWebPage(requireActivity(), taskCenterUrl)
                }
            }

            R.id.rl_faq -> {
                // A non-empty FAQ link from the stored start settings takes priority; a built-in
                // page is chosen only without it.
                val lnkFaq = LitePalUtil.getStartSetting()?.lnkFaq
                if (!lnkFaq.isNullOrEmpty()) {
                    WebViewActivity.openWebPage(requireActivity(), lnkFaq)
                    return
                }
                // UserDataCenter.isMode picks which of two prefixes is used; the language page
                // below is appended to it.
                val prefix = if (UserDataCenter.isMode()) "https://www.app.example/web/commonproblem_"
                else "https://www.app.example/web/standardquestion_"
                // Help page by app language, Arabic when unknown
                val language = ApiRequestHelper.language?.lowercase(Locale.US)
                // Matching is by prefix on the lowercased tag. For example, "en-US" becomes
                // "en-us" and picks en.html, "zh-Hant" picks zh.html, and "fr" falls through to
                // ar.html.
                val page = when {
                    language == null -> "ar.html"
                    language.startsWith("ar") -> "ar.html"
                    language.startsWith("en") -> "en.html"
                    language.startsWith("zh") -> "zh.html"
                    else -> "ar.html"
                }
                WebViewActivity.openWebPage(requireActivity(), prefix + page)
            }
        }
    }

    override fun observeViewModel() {
        // Each emission builds a new HomeMeUpdateHandler whose second argument selects the branch:
        // 0 for the follow load, 1 for the user detail, 2 for assets.
        viewModel.loadFinished.observe(this, Observer { HomeMeUpdateHandler(this, 0).invoke(it) })
        // The own user's detail: follow counts, kingdom profit, area and medals.
        viewModel.infoLiveData.observe(this, Observer { HomeMeUpdateHandler(this, 1).invoke(it) })

        // userAssert is shared through UserDataApi and observed with the fragment as owner;
        // onDestroyView removes this observer explicitly.
        UserDataApi.userAssert.observe(this, Observer { HomeMeUpdateHandler(this, 2).invoke(it) })
    }

    fun updateAssets(userAssert: AppUserAssert?) {
        // Null assets leave the diamond and experience views unchanged.
        if (userAssert == null) return

        binding.tvDiamond.visibility = View.VISIBLE
        binding.tvExp.visibility = View.VISIBLE
        // Shows the sum of the regular and agent balances, each null counting as 0. Diamond 10.0
        // with agentDiamond null shows 10.0; 10.0 with 5.5 shows 15.5.
        UserBadgeUtils.setNumberText(
            binding.tvDiamond,
            (userAssert.diamond ?: 0.0) + (userAssert.agentDiamond ?: 0.0)
        )
        UserBadgeUtils.setNumberText(binding.tvExp, userAssert.exp)
        UserBadgeUtils.showRichLevel(
            binding.includeLevelSmall.svRich,
            binding.includeLevelSmall.tvRichLevel,
            userAssert.richLevel
        )
        UserBadgeUtils.showCharmLevel(
            binding.includeLevelSmall.svCharm,
            binding.includeLevelSmall.tvCharmLevel,
            userAssert.charmLevel
        )
        UserBadgeUtils.showVipIcon(binding.includeLevelSmall.svVip, false, userAssert.vipLevel)

        // The hide-in-room row needs a VIP level above 0 and the benefit "vip_room_hide" equal to
        // the string "true". Level 2 with the value "false", or level 0 with "true", keeps it
        // hidden.
        val showHideInRoom =
            ((userAssert.vipLevel ?: 0) > 0 && "true" == userAssert.vipBenefits?.get("vip_room_hide"))
        binding.rlJoinHide.visibility = if (showHideInRoom) View.VISIBLE else View.GONE
        // The switch is updated only while its row is shown; a null hideInRoom counts as
        // unchecked.
        if (showHideInRoom) binding.switchJoinHide.isChecked = userAssert.hideInRoom == true
        // The age view is hidden for any VIP level above 0 and shown when the level is null or 0.
        binding.tvAge.visibility = if ((userAssert.vipLevel ?: 0) > 0) View.GONE else View.VISIBLE
    }

    override fun setUserVisible(isVisibleToUser: Boolean) {
        visible = isVisibleToUser
        if (isVisibleToUser) {
            // If the fragment is not yet resumed, only the guide and service list below run, and
            // onResume then performs the refetch.
            if (isResumed) {
                updateUserInfo(UserDataCenter.appUserInfo)
                // While any dialog is up, the method returns here, skipping the guide attach, the
                // recharge guide and the service list as well.
                if (DialogHolder.hasDialog()) return
                onEventFollowChange(0)
            }
            GuideHelper.attach(requireActivity())
            showRechargeGuide(0)
            // Rows are rebuilt only when the stored tag is no longer equal (!=) to
            // GlobalParameter.cstmSrvs, so repeated visibility calls with the same list keep the
            // existing rows. A null or empty list hides the container and clears the tag, so the
            // next non-empty list rebuilds.
            binding.llService.also { llService ->
                val list = GlobalParameter.cstmSrvs
                val hasService = list?.isNotEmpty() ?: false
                llService.visibility = if (hasService) View.VISIBLE else View.GONE
                if (!hasService) llService.tag = null
                else if (llService.tag != GlobalParameter.cstmSrvs) {
                    llService.tag = GlobalParameter.cstmSrvs
                    // Keep the first child, rebuild the service items after it
                    for (i in llService.childCount - 1 downTo 1) llService.removeViewAt(i)

                    // One listener serves every row and its action icon. It reads the CustomerBean
                    // from the clicked view's tag and opens its link only when the link is
                    // non-empty.
                    val clickListener = View.OnClickListener { view ->
                        val bean = view.tag as? CustomerBean ?: return@OnClickListener
                        val link = bean.value
                        if (!link.isNullOrEmpty()) WebViewActivity.openWebPage(requireActivity(), link)
                    }
                    // 12.5 dp in pixels, computed once on first use. At density 2.0 it is 25, so
                    // the first row gets topMargin -12 (-12.5 truncated) and each later row gets
                    // 25.
                    val margin by lazy { (12.5f * resources.displayMetrics.density).toInt() }
                    GlobalParameter.cstmSrvs?.forEachIndexed { i, bean ->
                        val itemBinding = ItemHomeDefBinding.inflate(layoutInflater, null, false)
                        ImageLoader.loadImage(itemBinding.svIcon, bean.avatar)
                        itemBinding.tvName.text = bean.label
                        // Type 1 shows the call icon; any other type shows the chat icon.
                        itemBinding.ivAction.setImageResource(
                            if (bean.type == 1)
                                R.drawable.ic_call_icon
                            else
                                R.drawable.chat
                        )
                        itemBinding.ivAction.tag = bean
                        itemBinding.ivAction.setOnClickListener(clickListener)
                        itemBinding.root.tag = bean
                        itemBinding.root.setOnClickListener(clickListener)
                        llService.addView(
                            itemBinding.root,
                            LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin =
                                    if (i == 0) (-margin / 2f).toInt() else margin
                            })
                    }
                }
            }
        }
    }

    /**
     * Null userInfo skips the profile fields, but the visibility switches and cached assets below
     * are still applied.
     */
    fun updateUserInfo(userInfo: AppUserInfo?) {
        if (userInfo != null) {
            ImageLoader.loadAvatar(binding.svHead, userInfo.avatar)
            binding.tvUserName.text = userInfo.nickname
            binding.tvUserId.text = "ID ${userInfo.userShowCode}"
            UserBadgeUtils.showCountryFlag(binding.svArea, userInfo.countryCode)
            UserBadgeUtils.showGenderAndAge(binding.tvAge, userInfo.sex, userInfo.birthday)
            binding.rlGiftTask.visibility = if (UserDataCenter.isMode()) View.VISIBLE else View.GONE
            binding.rlCoinMerchant.visibility =
                if (GlobalParameter.isAgent(userInfo.identity)) View.VISIBLE else View.GONE
        }

        // Runs after the isMode check above, so a giftTaskDisable of "true" hides the gift task
        // row even in that mode.
        LitePalUtil.getStartSetting()?.also {
            if (it.giftTaskDisable == "true") binding.rlGiftTask.visibility = View.GONE
        }

        GlobalParameter.funcSwitch.also {
            binding.tvVip.visibility = if (it.vipSwitch == true) View.VISIBLE else View.GONE //VIP功能

            binding.tvCp.visibility = if (it.cpSwitch == true) View.VISIBLE else View.GONE
            binding.rlTaskCenter.visibility =
                if (it.taskCenter == true) View.VISIBLE else View.GONE //任务中心
        }

        // Takes assets from UserDataCenter.myAssert, not from the argument.
        updateAssets(UserDataCenter.myAssert)
    }

    fun showRechargeGuide(time: Int) {
        // Returns at once while TaskService has no pop status.
        TaskService.getInstance().taskPopStatus ?: return
        val view = binding.rlWallet
        if (visible && view.visibility == View.VISIBLE) {
            // A row not yet measured (width or height 0) is retried every 300 ms. Calls with time
            // 0 to 7 schedule the next one, so starting from 0 there are at most 8 retries, about
            // 2.4 s. Each attempt also needs the row visible and visible set true.
            if (view.measuredWidth != 0 && view.measuredHeight != 0) {
                activity?.also {
                    GuideHelper.show(view, it, TaskType.RECHARGE_FIRST, null)
                }
            } else if (time <= 7) binding.refreshLayout.postDelayed(
                { showRechargeGuide(time + 1) },
                300
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only if setUserVisible last reported visible.
        if (visible) {
            onEventFollowChange(0)
            UserDataApi.getAssert()
        }
    }

    override fun onPrepare() {}

    override fun onRelease() {}

    override fun onDestroyView() {
        // These observations use the fragment as owner, not its view, so they are dropped here
        // together with the view.
        UserDataApi.userAssert.removeObservers(this)
        areaDescModel?.also { lifecycle.removeObserver(it) }
        super.onDestroyView()
    }

    @Subscriber(tag = "tag_user_follow_change")
    fun onEventFollowChange(userCode: Int) {
        // Refreshes follow data for the cached own user, or for user code 0 when none is cached.
        viewModel.refreshFollow(UserDataCenter.appUserInfo?.userCode ?: 0)
    }

    @Subscriber(tag = "tag_login_success")
    fun onEventLogin(userInfo: AppUserInfo?) {
        // A null userInfo still reapplies the switches and cached assets through updateUserInfo.
        updateUserInfo(userInfo)
    }

    @Subscriber(tag = "tag_userinfo_change")
    fun onEventUserChange(userInfo: AppUserInfo?) {
        updateUserInfo(userInfo)
    }

    @Subscriber(tag = "dressupExpire")
    fun onDressUpExpire(result: Boolean) {
    }

    @Subscriber(tag = "rechargeSuccess")
    fun rechargeSuccess(result: Boolean) {
        // Refetches assets; the new values reach the page through the userAssert observer.
        UserDataApi.getAssert()
    }

    private fun showAreaDesc(anchor: View) {
        // The view model, its lifecycle observer and its LiveData observer are set up once; later
        // taps only reload.
        if (areaDescModel == null) {
            areaDescModel = ViewModelProvider(this).get(DescListViewModel::class.java)
            areaDescModel?.also { lifecycle.addObserver(it) }
            // The area's description shows in a dialog (HomeMeUpdateHandler's last branch).
            areaDescModel?.descListLiveData?.observe(this, Observer { HomeMeUpdateHandler(this, 3).invoke(it) })
        }

        // Loads the descriptions keyed "AreaDesc", with the tapped view as anchor.
        areaDescModel?.loadDescriptions(anchor, "AreaDesc")
    }
}
