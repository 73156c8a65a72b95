/*
 * Shows one chatroom user's profile card in a dialog and, when the viewer outranks that user, a
 * four-column grid of moderation actions. bindData fills avatar, frame, levels and badges from the
 * RoomUserInfoBase, then picks one action set for a ChatRoomSeatInfo and another for any other
 * user. Taps on grid items, report, at, avatar, name, ring and greet go to userCardAction, and the
 * follow button goes to seatAction. Between onStart and onStop the dialog listens on the event
 * bus, where relation, base-info and seat events refresh the follow button, medals and ring icon,
 * or close the card.
 */
package app.dialog

import adapter.RoomUserCardAdapter
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.chatroom2.ChatroomCallback
import chatroom.ChatroomSeatAction
import app.chatroom2.RoomUserCardAction
import app.decoration.GridSpacingDecoration2
import decoration.GridSpacingDecoration
import imageloader.showAvatar
import imageloader.showImage
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.databinding.DialogRoomUserCardBinding
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.user.BaseInfo
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import org.simple.eventbus.Subscriber
import bus.EventBusManager
import recycler.ItemClickListener
import userinfo.createMedalLayout
import userinfo.loadUserBadge
import userinfo.showCharmLevel
import userinfo.showGenderAndAge
import userinfo.showRichLevel
import userinfo.showVipIcon
import utils.ActivityUtils.dpToPx

/**
 *  RoomUserCardDialog 用户信息卡片弹窗
 */
class RoomUserCardDialog(
    private val activity: ChatroomActivity,
    private val roomUserInfo: RoomUserInfoBase,
    private var relation: RoomUserRelation?,
) : BaseDialog(activity) {

    /**
     * Set by createView, so bindData and the event handlers all depend on the view having been
     * created first.
     */
    lateinit var binding: DialogRoomUserCardBinding
    /**
     * Built on first access; an empty item list means no action grid was offered for this card.
     */
    private val adapterLazy = lazy { RoomUserCardAdapter() }
    /**
     * Receives grid item clicks and the report, at, avatar, name, ring and greet clicks; while it
     * is null those taps only dismiss, where a dismiss follows.
     */
    var userCardAction: RoomUserCardAction? = null
    /**
     * Called by the follow button with the clicked view and the relation that was current when the
     * button was bound.
     */
    var seatAction: ChatroomSeatAction? = null
    /**
     * Called only by the greet button on the viewer's own seat card.
     */
    var chatroomCallback: ChatroomCallback? = null

    override fun createView(): View {
        binding = DialogRoomUserCardBinding.inflate(layoutInflater)

        return binding.root
    }

    // the card hears the relation, base info and seat events (@Subscriber below) while it shows
    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the bus stops delivering to this dialog once it
        // is no longer shown.
        EventBusManager.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusManager.getInstance().unregister(this)
    }

    override fun bindData() {
        binding.svHead.showAvatar(roomUserInfo.avatar)
        // The frame view keeps its layout visibility unless svgaToPng returns a non-empty string.
        ImageUrlConfig.svgaToPng(roomUserInfo.dressups?.get("avatar_frame"))?.let {
            if (it.isNotEmpty()) {
                binding.svDressUp.visibility = View.VISIBLE
                binding.svDressUp.showImage(it)
            }
        }
        // A null rich level is passed on as 0.
        binding.svLevelTop.showImage(ImageUrlConfig.getRichLevelTop(roomUserInfo.richLevel ?: 0))
        binding.tvUserName.text = roomUserInfo.nickname ?: ""

        binding.svArea.loadUserBadge(roomUserInfo.countryCode)
        binding.tvAge.showGenderAndAge(roomUserInfo.sex ?: 0, roomUserInfo.birthday ?: "")
        binding.includeLevelBig.apply {
            svRich.showRichLevel(tvRichLevel, roomUserInfo.richLevel)
            svCharm.showCharmLevel(tvCharmLevel, roomUserInfo.charmLevel)
            svVip.showVipIcon(false, roomUserInfo.vipLevel)
        }

        // Only a positive VIP level shows the VIP background; a null, zero or negative level
        // leaves svLevelVip as laid out.
        roomUserInfo.vipLevel?.let { level ->
            if (level > 0) {
                binding.svLevelVip.visibility = View.VISIBLE
                binding.svLevelVip.showImage(ImageUrlConfig.getVipLevelBg(level))
            }
        }

        if (roomUserInfo is ChatRoomSeatInfo) {

            val userCode = roomUserInfo.userCode
            // Elvis binds tighter than !=, so a viewer with no app user info is compared as -1 and
            // the card counts as someone else's.
            if (UserDataCenter.getAppUserInfo()?.userCode ?: -1 != userCode) {
                binding.ivAt.visibility = View.VISIBLE
                binding.ivReport.visibility = View.VISIBLE
                // A missing join info or role becomes 3. For example, myRole 1 and otherRole 2
                // give 1 < 2, so the grid is built, while myRole 2 and otherRole 2 build nothing.
                val myRole = ChatRoomCenter.instance.getJoinRoomInfoValue()?.role ?: 3
                val otherRole = roomUserInfo.role ?: 3
                // a smaller role value ranks higher
                if (myRole < otherRole) {

                    // Four columns, with 10 dp converted to pixels used for the edge, row, side
                    // and column spacing alike.
                    binding.rcyView.apply {
                        val layoutManager = GridLayoutManager(context, 4)
                        setLayoutManager(layoutManager)
                        adapter = adapterLazy.value
                        val space = dpToPx(context, 10)
                        addItemDecoration(GridSpacingDecoration2(GridSpacingDecoration(layoutManager, context).apply {
                            edgeSpacing = space
                            rowSpacing = space
                            sideSpacing = space
                            columnSpacing = space
                        }))
                    }
                    val cardAdapter = adapterLazy.value
                    // The add order sets the grid order: SEAT_OFF, the mic toggle, the lock
                    // toggle, KICK_OUT, then the optional manager item. muted or locked being true
                    // picks MIC_ON or SEAT_UNLOCK; false or null picks the other type.
                    cardAdapter.add(DialogItem(RoomUserCardType.SEAT_OFF))
                    cardAdapter.add(DialogItem(if (roomUserInfo.muted == true) RoomUserCardType.MIC_ON else RoomUserCardType.MIC_OFF))
                    cardAdapter.add(DialogItem(if (roomUserInfo.locked == true) RoomUserCardType.SEAT_UNLOCK else RoomUserCardType.SEAT_LOCK))
                    cardAdapter.add(DialogItem(RoomUserCardType.KICK_OUT))


                    // Only role 1 may change manager status. A target whose role is 2 gets
                    // DEL_MANAGER, and any other or null role gets ADD_MANAGER.
                    val role = ChatRoomCenter.instance.getJoinRoomInfoValue()?.role ?: 3
                    if (role == 1) {
                        val isManager = roomUserInfo.role?.let { 2 == it } ?: false
                        val data = DialogItem(
                            if (isManager) RoomUserCardType.DEL_MANAGER else RoomUserCardType.ADD_MANAGER
                        )
                        cardAdapter.add(data)
                    }
                    // A click passes the DialogItem to userCardAction and then dismisses; a value
                    // that is not a DialogItem returns early without dismissing.
                    cardAdapter.onItemClickListener = object : ItemClickListener {
                        override fun onClick(view: View, v: Any) {
                            val data = v as? DialogItem ?: return
                            userCardAction?.invoke(data)
                            dismiss()
                        }
                    }
                }
                // Runs whether or not the grid was built, since the follow state depends only on
                // the card being another user's.
                refreshFollowButton()

            } else {

                // On the viewer's own seat card, the greet button gets its own drawable and text
                // resource and calls chatroomCallback instead of userCardAction.
                binding.layoutFollowGreet.tvGreet.apply {
                    val drawable = ResourcesCompat.getDrawable(activity.resources, 2131231437, null)
                    setCompoundDrawablesValue(drawable, null, null, null, false)
                    setText(2131821804)
                    setOnClickListener { chatroomCallback?.invoke() }
                }
            }
        } else {

            val userCode = roomUserInfo.userCode
            if (UserDataCenter.getAppUserInfo()?.userCode ?: -1 != userCode) {
                binding.ivAt.visibility = View.VISIBLE
                binding.ivReport.visibility = View.VISIBLE
                val myRole = ChatRoomCenter.instance.getJoinRoomInfoValue()?.role ?: 3
                val otherRole = roomUserInfo.role ?: 3
                // a smaller role value ranks higher
                if (myRole < otherRole) {

                    binding.rcyView.apply {
                        val layoutManager = GridLayoutManager(context, 4)
                        setLayoutManager(layoutManager)
                        adapter = adapterLazy.value
                        val space = dpToPx(context, 10)
                        addItemDecoration(GridSpacingDecoration2(GridSpacingDecoration(layoutManager, context).apply {
                            edgeSpacing = space
                            rowSpacing = space
                            sideSpacing = space
                            columnSpacing = space
                        }))
                    }
                    val cardAdapter = adapterLazy.value
                    // Users that are not ChatRoomSeatInfo get only INVITE and KICK_OUT, before the
                    // optional manager item.
                    cardAdapter.add(DialogItem(RoomUserCardType.INVITE))
                    cardAdapter.add(DialogItem(RoomUserCardType.KICK_OUT))


                    val role = ChatRoomCenter.instance.getJoinRoomInfoValue()?.role ?: 3
                    if (role == 1) {
                        val isManager = roomUserInfo.role?.let { 2 == it } ?: false
                        val data = DialogItem(
                            if (isManager) RoomUserCardType.DEL_MANAGER else RoomUserCardType.ADD_MANAGER
                        )
                        cardAdapter.add(data)
                    }
                    cardAdapter.onItemClickListener = object : ItemClickListener {
                        override fun onClick(view: View, v: Any) {
                            val data = v as? DialogItem ?: return
                            userCardAction?.invoke(data)
                            dismiss()
                        }
                    }
                }
                refreshFollowButton()

            } else {

                // On the viewer's own non-seat card, the follow and greet row is hidden entirely.
                binding.layoutFollowGreet.root.visibility = View.GONE
            }
        }

        // Report and at forward the tap without dismissing, unlike the avatar, name and ring taps
        // below.
        binding.ivReport.setOnClickListener { userCardAction?.handleUserCardAction(it.context, it) }
        binding.ivAt.setOnClickListener { userCardAction?.handleUserCardAction(it.context, it) }
        val userClick = View.OnClickListener { view ->
            userCardAction?.handleUserCardAction(view.context, view)
            dismiss()
        }
        binding.svHead.setOnClickListener(userClick)
        binding.tvUserName.setOnClickListener(userClick)
        binding.ivCpRing.setOnClickListener(userClick)

        // The viewer's own card shows medals from UserDataCenter.myDetail; other users' medals
        // arrive later through onUserBaseInfo.
        val appUc = UserDataCenter.getAppUserInfo()?.userCode ?: -1
        val uc = roomUserInfo.userCode
        if (uc != null && appUc == uc) {
            binding.llMedals.removeAllViews()
            val iss = UserDataCenter.myDetail?.allMedals
            createMedalLayout(activity, roomUserInfo.userCode, iss)?.let { binding.llMedals.addView(it) }
        }
    }

    /**
     * Acts for any card that is not the viewer's, including one whose userCode is null. With no
     * relation, the follow button is made visible but keeps its layout text and gets no click
     * handler.
     */
    fun refreshFollowButton() {
        val appUc = UserDataCenter.getAppUserInfo()?.userCode ?: -1
        val uc = roomUserInfo.userCode
        if (uc == null || appUc != uc) {

            binding.layoutFollowGreet.tvFollow.visibility = View.VISIBLE
            val re = relation
            if (re != null) {
                binding.layoutFollowGreet.tvFollow.apply {
                    visibility = View.VISIBLE
                    // followed == true picks the first text and drawable; false or null picks the
                    // second.
                    setText(if (re.followed == true) 2131820707 else 2131820600)
                    val drawable = ResourcesCompat.getDrawable(
                        activity.resources, if (re.followed == true) 2131231241 else 2131231242, null
                    )
                    setCompoundDrawablesValue(drawable, null, null, null, false)
                    // The lambda holds re from this call, so a new relation takes effect only when
                    // onRelationUpdate binds the button again.
                    setOnClickListener { seatAction?.invoke(it, re) }
                }
            }

            binding.layoutFollowGreet.tvGreet.setOnClickListener {
                userCardAction?.handleUserCardAction(it.context, it)
                dismiss()
            }
        }
    }

    /**
     * Skips a null info, a userCode of 0 and any event for a user other than the one on this card.
     */
    @Subscriber(tag = "u_base_i")
    fun onUserBaseInfo(info: BaseInfo?) {
        val uc = info?.userCode ?: 0
        if (uc == 0) {
            return
        }
        val currentUserCode = info?.userCode
        if (currentUserCode != roomUserInfo.userCode) {
            return
        }
        // hasCp only ever shows the ring; a false value never hides it again.
        if (info?.hasCp == true && ::binding.isInitialized) {
            binding.ivCpRing.visibility = View.VISIBLE
        }

        // Each matching event replaces the whole medal row.
        binding.llMedals.removeAllViews()
        val iss = info?.allMedals
        createMedalLayout(activity, info?.userCode, iss)?.let { binding.llMedals.addView(it) }
    }

    @Subscriber(tag = "room_relation_update")
    fun onRelationUpdate(re: RoomUserRelation?) {
        // A null relation or userCode becomes -2, which with the null check on the card's user
        // never matches, so such events are dropped.
        val userCode = re?.userCode ?: -2
        val currentUserCode = roomUserInfo.userCode
        if (currentUserCode == null || userCode != currentUserCode) {
            return
        }

        val appUc = UserDataCenter.getAppUserInfo()?.userCode ?: -1
        val uc = roomUserInfo.userCode
        // The viewer's own card ignores relation updates, matching the guard in
        // refreshFollowButton.
        if (uc == null || appUc == uc) {
            return
        }

        // Stored so that later refreshFollowButton calls bind the follow button from the new
        // relation.
        relation = re
        refreshFollowButton()

    }

    /**
     * The payload is ignored. Only a seat card whose action grid has items closes, and reading
     * adapterLazy.value here creates the adapter if it did not exist yet.
     */
    @Subscriber(tag = "room_seat_m")
    fun onActivityDestroy(any: Int?) {
        if (roomUserInfo is ChatRoomSeatInfo) {
            if (adapterLazy.value.items.isNotEmpty()) {
                dismiss()
            }
        }
    }
}
