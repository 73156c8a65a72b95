/*
 * A bottom-sheet dialog for picking a gift from tabbed pages, choosing recipient seats and sending
 * the gift. setupViews wires the view models and LiveData observers, requests the user's assets
 * and rich level, then syncs cached gifts once the host window has run its posted work. Each
 * cached-gift emission rebuilds the tabs through initTabs, which ends by rebuilding the seats
 * through refreshSeats. "room_seat_change" events also rebuild the seats while the dialog is
 * registered on the event bus, from onCreate until onDismiss. The send button checks the selection
 * and the balance, then calls the gift API off the main thread and keeps the button unclickable
 * until the call finishes.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatroom2.GiftTabFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.widget.MsgView
import density.DensityUtils
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.BAG_TIPS
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.DialogRoomGiftBinding
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.ui.chatroom.vm.GiftListViewModel
import live.dimo.iDimo.ui.me.DressUpActivity
import live.dimo.iDimo.ui.me.MyWalletActivity
import live.dimo.iDimo.ui.me.vm.RichLevelViewModel
import stack.ActivityStack
import bus.EventBusManager
import io.reactivex.disposables.Disposable
import org.simple.eventbus.Subscriber
import app.base.TabPagerAdapter
import ok.PrefsManager
import ui.theme.GiftSeatAdapter
import store.TokenStore
import strings.StringResUtils

class RoomGiftDialog : BaseBottomSheet() {

    /**
     * Set in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRoomGiftBinding

    /**
     * Taken from the top of the activity stack on first access and never looked up again;
     * setupViews dismisses the dialog when it is null.
     */
    val hostActivity: Activity? by lazy { ActivityStack.getInstance().getTopActivity() }
    var disposable: Disposable? = null
    /**
     * The indexes match the tab layout's positions, so tabLayout.currentTab can be used directly
     * as an index here.
     */
    val tabFragments = ArrayList<Fragment>()
    lateinit var pagerAdapter: TabPagerAdapter<*>

    /**
     * The adapter's own data list; refreshSeats clears and refills this same instance so the
     * adapter sees every change.
     */
    val seatList: MutableList<ChatRoomSeatInfo> by lazy { ArrayList() }
    val seatAdapter: GiftSeatAdapter by lazy { GiftSeatAdapter(seatList) }
    val giftViewModel by lazy { GiftListViewModel() }
    val richLevelViewModel by lazy { RichLevelViewModel() }
    /**
     * A null balance counts as 0 in the send button's balance check.
     */
    var diamondBalance: Double? = 0.0
    /** The send button's own background, put back when a combo ends, and its look during one. */
    var sendBackground: android.graphics.drawable.Drawable? = null
    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    val comboBackground by lazy { ContextCompat.getDrawable(requireContext(), R.drawable.bg_gift_sel_count) }

    /**
     * Called from onDestroyView, so it runs however the dialog goes away.
     */
    var dismissCallback: (() -> Unit)? = null

    /** Room type; 2 uses dress-up and error code 9108 instead of the wallet and 9107. */
    var roomType: Int = 1

    override fun setupViews(view: View) {
        // Returning here skips all observer setup, so none of the later calls run for a dialog
        // with no host.
        if (hostActivity == null) {
            dismiss()
            return
        }

        binding.btConfirm.isSelected = true
        sendBackground = binding.btConfirm.background

        // Lets both view models follow this dialog's lifecycle; onDestroy removes them again.
        lifecycle.addObserver(giftViewModel)
        lifecycle.addObserver(richLevelViewModel)

        // The emitted list itself is not used; every emission clears and rebuilds all the tabs.
        giftViewModel.cachedGifts.observe(this) { cachedGifts ->
            initTabs()
        }
        UserDataApi.userAssert.observe(this) {
            GiftDialogCallback(this, 3).invoke(it)
        }
        richLevelViewModel.richLevelInfo.observe(this) { GiftDialogCallback(this, 4).invoke(it) }
        giftViewModel.rewardLiveData.observe(this) { GiftDialogCallback(this, 0).invoke(it) }

        UserDataApi.getAssert()
        richLevelViewModel.loadRichLevel(0L)
        // Posted to the decor view so the sync runs only after the main thread's pending work.
        hostActivity?.window?.decorView?.post {
            giftViewModel.syncCachedGifts()
        }
    }

    /** Builds the gift tabs, the pager and the seat list. */
    fun initTabs() {
        // Cleared first, so repeated calls replace the fragments instead of adding more.
        tabFragments.clear()
        // One callback shared by every tab: it marks the gift in the seat adapter and passes it to
        // GiftDialogCallback.
        val onGiftPicked: (GiftConfigAppResp) -> Unit = { gift ->
            seatAdapter.setSelectGift(gift)
            GiftDialogCallback(this, 1).invoke(gift)
        }
        val typeList = ArrayList<Int>()
        val area = LitePalUtil.getGiftTabList()
        // A null or empty stored tab list gives a single tab of type 1.
        if (area.isNullOrEmpty()) {
            typeList.add(1) // default to gift
        } else {
            typeList.addAll(area)
        }
        val strs = ArrayList<String>()
        // Each type becomes one fragment whose tabMode is its position. For example, types [1, 9,
        // 4] give the gift1, pack and lucky labels in that order, and any unknown type is labelled
        // gift1.
        typeList.forEachIndexed { index, type ->
            val fragment = GiftTabFragment()
            val bundle = Bundle()
            bundle.putInt("pageType", type)
            bundle.putInt("fromType", 20)
            fragment.arguments = bundle
            fragment.onGiftPicked = onGiftPicked
            fragment.tabMode = index
            tabFragments.add(fragment)
            when (type) {
                1 -> strs.add(StringResUtils.getStrByResId(R.string.gift1))
                2 -> strs.add(StringResUtils.getStrByResId(R.string.room_tab_gift))
                3 -> strs.add(StringResUtils.getStrByResId(R.string.room_tab_chair))
                4 -> {
                    // Only a goldDmd of exactly true picks room_tab_lucky; false or null picks
                    // room_tab_lucky1.
                    val resId = if (GlobalParameter.funcSwitch.goldDmd == true) R.string.room_tab_lucky else R.string.room_tab_lucky1
                    strs.add(StringResUtils.getStrByResId(resId))
                }
                9 -> strs.add(StringResUtils.getStrByResId(R.string.room_tab_pack))
                else -> strs.add(StringResUtils.getStrByResId(R.string.gift1))
            }
        }

        pagerAdapter = TabPagerAdapter(childFragmentManager, tabFragments, strs.toTypedArray())
        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the tab count keeps every page alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = strs.size
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // This checks the position, not the page type. With types [1, 9, 4], position 2 is
                // the lucky tab, and selecting it sends a fresh GiftConfigAppResp through
                // onGiftPicked.
                if (position == 2) {
                    onGiftPicked.invoke(GiftConfigAppResp())
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        binding.rcySeats.layoutManager =
            LinearLayoutManager(binding.rcySeats.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.rcySeats.adapter = seatAdapter
        seatAdapter.setOnItemClickListener(ComboResetTask(this))
        // When the adapter fires this listener, the gift selection is reset to a fresh
        // GiftConfigAppResp.
        seatAdapter.giftSeatListener = {
            seatAdapter.setSelectGift(GiftConfigAppResp())
        }
        refreshSeats()
    }

    /** Rebuild seat list. */
    fun refreshSeats() {
        seatList.clear()
        // 0 when there is no user info, so the self check then compares seat codes with 0.
        val currentCode = UserDataCenter.getAppUserInfo()?.userCode ?: 0
        val setting = LitePalUtil.getStartSetting()
        // Only the exact string "true" enables it; null or any other text disables it.
        val selfGiftEnable = setting?.selfGiftEnable == "true"

        ChatRoomCenter.getInstance().joinRoomInfoValue
            ?.seats
            ?.forEach { seat ->
                if (!seat.isEmptySeat()) {
                    // With self-gifting off, a seat held by the current user is left out. For
                    // example, with user code 7, the seats of users 7 and 12 give a list holding
                    // only 12.
                    if (selfGiftEnable || seat.userCode != currentCode) {
                        seatList.add(seat)
                    }
                }
            }
        // Keeps only the selected seats whose user is still seated and swaps in the fresh seat
        // objects. The -1 and 0 defaults mean a current seat with a null userCode never matches a
        // selected seat with a null userCode.
        val seatLists = seatAdapter.seatLists
        val services = ArrayList<ChatRoomSeatInfo>()
        seatLists
            .forEach { tmpSeat->
                for (seat in seatList) {
                    if ((seat.userCode ?: -1)== (tmpSeat.userCode?:0)) {
                        services.add(seat)
                        break
                    }
                }
            }
        seatLists.clear()
        seatLists.addAll(services)
        // -1 when there is no joined-room info.
        val ownerIndex = ChatRoomCenter.getInstance().joinRoomInfoValue?.ownerCode ?: -1
        seatAdapter.hostUserCode = ownerIndex
        seatAdapter.notifyDataSetChanged()
    }


    /** Show a red dot on the bag tab until the user views it. */
    fun updateTabBadge(tab: GiftTabFragment, show: Boolean, now: Boolean) {
        // Only the bag page (type 9) gets a dot; other tabs return here without any change.
        if (tab.pageType == 9) {
            val act: Activity? = activity
            if (act == null || act.isFinishing || act.isDestroyed) return
            val index = tabFragments.indexOf(tab)
            if (index < 0) return
            val tipsView: MsgView = binding.tabLayout.getMsgView(index) ?: return
            if (!show) {
                tipsView.visibility = View.GONE
                // The tag marks a dot that was actually shown. Hiding it with now set records the
                // time, and the check against that time keeps the dot from coming back on the same
                // day.
                if (now && tipsView.tag != null) {
                    PrefsManager.getInstance().saveLong(System.currentTimeMillis(), BAG_TIPS)
                }
            } else {
                if (tipsView.tag != null) return
                val lastPack = PrefsManager.getInstance().preferences.getLong(BAG_TIPS, 0L)
                // 0 means no time has been saved yet, so the dot may show.
                if (lastPack != 0L && TokenStore.isSameDay(lastPack)) return
                tipsView.tag = true
                tipsView.setBackgroundColor(ContextCompat.getColor(act, R.color.red))
                binding.tabLayout.showDot(index, 0)
                // The dot is made an 8dp square.
                val mTipsSize: Int = DensityUtils.dp2px(act, 8f)
                tipsView.layoutParams.width = mTipsSize
                tipsView.layoutParams.height = mTipsSize
            }
        }
    }

    /** True when the gift selected in the current tab is not a regular image gift. */
    fun isCurrentTabSpecial(): Boolean {
        // Assumes initTabs has run; with no tabs built, this indexing throws.
        val fragmentTab = tabFragments[binding.tabLayout.currentTab]
        if (fragmentTab is GiftTabFragment) {
            val gift = fragmentTab.getSelectedGift()
            // With nothing selected it returns false, so the select-all button still works.
            return gift != null && gift.imageType != 1
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the room_seat_change subscriber; onDismiss unregisters it.
        EventBusManager.getInstance().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        lifecycle.removeObserver(giftViewModel)
        lifecycle.removeObserver(richLevelViewModel)
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        // Removes only this dialog's observers from the shared LiveData.
        UserDataApi.userAssert.removeObservers(this)
        dismissCallback?.invoke()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * The seat position is ignored and the whole seat list is rebuilt.
     */
    @Subscriber(tag = "room_seat_change")
    fun onSeatChange(position: Int) {
        refreshSeats()
    }



    @OnViewClick(R.id.ivClose, R.id.tvAllMic, R.id.ivDiamond, R.id.bt_confirm)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivDiamond -> {
                val topActivity: Activity? = ActivityStack.getInstance().getTopActivity()
                if (topActivity != null) {
                    if (roomType == 2) {// dress up
                        DressUpActivity.start(topActivity, null)
                    } else {
                        MyWalletActivity.start(topActivity)
                    }
                }
            }

            R.id.tvAllMic -> {
                if (isCurrentTabSpecial()) return
                // Works as a toggle. With 3 seats and 2 selected, it selects all; with 3 of 3
                // selected, it clears them.
                val selectAll = seatAdapter.seatLists.size != seatAdapter.data.size
                seatAdapter.selectAll(selectAll)
            }

            R.id.bt_confirm -> {
                // Checked first, so the tab and gift checks only run when at least one seat is
                // selected.
                if (seatAdapter.seatLists.isEmpty()) {
                    showToast(R.string.no_items_selected)
                    return
                }
                val curTab: Fragment = tabFragments[binding.tabLayout.currentTab]
                if (curTab is GiftTabFragment) {
                    val curFragment: GiftTabFragment = curTab
                    // Shows the prompt and returns from onViewClick when the current tab has no
                    // gift selected.
                    val selected: GiftConfigAppResp = curFragment.getSelectedGift() ?: let {
                        showToast(R.string.select_gift)
                        return
                    }
                    val pageType: Int = curFragment.pageType
                    val seats = ArrayList<ChatRoomSeatInfo>()
                    // Empty seats are skipped and each kept seat is copied, so the seats sent
                    // later don't share objects with the adapter.
                    for (seatInfo in seatAdapter.seatLists) {
                        if (!seatInfo.isEmptySeat()) {
                            // detached copy of the seat through a JSON round trip
                            seats.add(JsonUtils.parseObject(JsonUtils.toJSONString(seatInfo), ChatRoomSeatInfo::class.java))
                        }
                    }
                    if (seats.isNotEmpty()) {
                        // The cost is the unit diamond price times the number of seats. For
                        // example, 10 diamonds across 3 seats needs 30, so a balance of 25 jumps
                        // to the error page and sends nothing.
                        val size: Int = seats.size

                        // balance too low
                        if ((diamondBalance ?: 0.0) < (selected.diamond * size)) {
                            val errorCode = if (roomType == 2) "9108" else "9107"
                            GlobalParameter.jumpByErrorCode(errorCode)
                            return
                        }

                        // Seats with a null userCode add no id, so ids can be shorter than the
                        // seat count used in the cost check.
                        val ids = ArrayList<Int>()
                        for (chatRoomSeatInfo in seats) {
                            chatRoomSeatInfo.userCode?.let { ids.add(it) }
                        }
                        val rewardReq = PresentGiftReq(
                            selected.giftId,
                            1,
                            1,
                            ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode,
                            ids
                        )
                        val model: GiftListViewModel = giftViewModel
                        // Gifts of type 4, and anything sent from the bag page, use sackReward;
                        // all others use reward.
                        val er = if (selected.giftType == 4 || pageType == 9) {
                            model.giftApi.sackReward(rewardReq)
                        } else {
                            model.giftApi.reward(rewardReq)
                        }
                        // Stays unclickable until doFinally, which runs on success and on error,
                        // so repeated taps can't send a second request while one is pending.
                        binding.btConfirm.isClickable = false
                        val observable =
                            er.compose(RxUtils.rxSchedulerIoToMain())
                                .doFinally {
                                    binding.btConfirm.isClickable = true
                                }
                        // On success the view model gets the response together with the gift, the
                        // request and the copied seats.
                        val subscriber = observable.subscribe(
                            { response -> model.onGiftPresented(response, selected, rewardReq, seats) },
                            model.giftApi.onError
                        )
                        // The subscription is handed to the view model to dispose, not kept in
                        // this dialog's disposable field.
                        model.addDisposable(subscriber)
                    }
                }
            }
        }
    }
}
