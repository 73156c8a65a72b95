/*
 * Supplies one vlayout row per entry in rooms. Binding fills the owner avatar, a background picked
 * from a global list by position, the country icon, the name, lock and live markers, the online
 * count, and a strip of overlapping seat avatars. It also shows GM and lucky-bag icons only when
 * UserDataCenter.isMode() is true. Each row stores its position in its tag, and onClick uses it to
 * look up the room and start joining.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import density.DensityUtils
import app.image.ImageLoader as Utils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.databinding.ItemHomeRecommendRoomBinding
import live.dimo.iDimo.entity.home.ListRoomBase

class RoomRecommendAdapter(@JvmField val context: Context) : com.alibaba.android.vlayout.DelegateAdapter.Adapter<RoomViewHolder>(), View.OnClickListener {

    /**
     * onClick indexes this list with the tagged position, so it must be changed together with a
     * notify.
     */
    val rooms = mutableListOf<ListRoomBase>()

    private val layoutHelper by lazy {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper()
    }

    override fun onCreateLayoutHelper(): com.alibaba.android.vlayout.layout.LinearLayoutHelper = layoutHelper

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun getItemViewType(position: Int): Int {
        return 102
    }

    private val microPhoneSize by lazy {
        DensityUtils.dp2px(context, 25)
    }
    /**
     * Each later seat avatar shifts 13dp left over its 25dp neighbour, leaving a 12dp step between
     * them.
     */
    private val microPhoneOverlap by lazy {
        DensityUtils.dp2px(context, 13)
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val viewHolder = holder
        val room = rooms[position]

        // ---------- 房主头像 ----------
        Utils.setFrescoAvatar(viewHolder.avatar, room.ownerAvatar)

        // ---------- 房间背景 ----------
        GlobalParameter.bgUrlList.run {
            // Backgrounds cycle by position. For example, with 3 URLs, position 4 uses index 1.
            if (!isNullOrEmpty() && this.isNotEmpty()) {
                val uri = this[position % this.size]
                Utils.setFrescoPhoto(viewHolder.background, uri)
            }
        }

        // ---------- 区域图标 ----------
        if (room.countryCode.isNullOrEmpty()) {
            // Visibility is set in both branches because recycled holders keep the previous room's
            // state.
            viewHolder.areaIcon.visibility = View.GONE
        } else {
            viewHolder.areaIcon.visibility = View.VISIBLE
        }
        if (!room.countryCode.isNullOrEmpty()) {
            val countryCode = room.countryCode
            var subscribe: Any? = null
            // Emits the country code once and delivers it on the main thread, where it is loaded
            // as the icon's image. Errors are ignored.
            subscribe =
                io.reactivex.Observable.create<String> { emitter ->
                    emitter.onNext(countryCode.orEmpty())
                    emitter.onComplete()
                }
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally {
                        subscribe = null
                    }
                    .subscribe({ v ->
                        Utils.setFrescoPhoto(
                            viewHolder.areaIcon,
                            v
                        )
                    }, { })
        }

        // ---------- 房间名称与标识 ----------
        viewHolder.roomName.text = room.name
        // A null value for hasPwd hides the lock, the same as false.
        viewHolder.lockIcon.visibility = if (room.hasPwd == true) View.VISIBLE else View.GONE
        // ---------- 房间是否正在直播 ----------
        viewHolder.audioWave.visibility = if (room.live == true) View.VISIBLE else View.GONE
        // ---------- 房间在线人数 ----------
        viewHolder.hotCount.text = (room.onlineUserCount ?: 0).toString()

        // ---------- 麦位头像容器 ----------
        val parent = viewHolder.seatContainer
        // Removes seat views left from the room this holder showed before.
        parent.removeAllViews()
        // Avatars with an empty file are dropped first, so index i counts only those shown, and
        // the first one shown gets no overlap margin.
        room.seatUserAvatars?.filter { !it.file.isNullOrEmpty() }?.forEachIndexed { i, any ->
            val image = inflater.inflate(R.layout.create_frescophoto_space, null, false) as SimpleDraweeView
            val para = LinearLayout.LayoutParams(microPhoneSize, microPhoneSize)
            para.marginStart = if (i == 0) 0 else -microPhoneOverlap
            image.layoutParams = para
            parent.addView(image)
            // Loads the reduced-size version of each seat avatar URL.
            Utils.setFrescoPhoto(image, ImageUrlConfig.getMiniImgUrl(any.file))
        }

        // ---------- 进入房间 ----------
        viewHolder.itemView.tag = position
        viewHolder.itemView.setOnClickListener(this)

        // 游戏GM图标
        if (room.gIcon.isNullOrEmpty() || !UserDataCenter.isMode()) {
            viewHolder.gmIcon.visibility = View.GONE
        } else {
            viewHolder.gmIcon.visibility = View.VISIBLE
            Utils.setFrescoPhoto(viewHolder.gmIcon, room.gIcon)
        }
        viewHolder.luckyBagIcon.visibility =
            if (UserDataCenter.isMode() && room.luckyBag == true) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        // Ignores views whose tag is missing or is not a position.
        if (v?.tag != null && v.tag is Int) {
            BaseRouter.preJoinRoomRequest(v, rooms[v.tag as Int])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding = ItemHomeRecommendRoomBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RoomViewHolder(binding)
    }
}
