/*
 * Caches the room card's views from its binding so RoomRecommendAdapter can refill them on every
 * bind.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.databinding.ItemHomeRecommendRoomBinding
import live.dimo.iDimo.widget.AudioWaveView
import live.dimo.iDimo.widget.BoldTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class RoomViewHolder(view: ItemHomeRecommendRoomBinding) : RecyclerView.ViewHolder(view.root) {
    val background: SimpleDraweeView = view.svBg
    val avatar: SimpleDraweeView = view.svHead
    val areaIcon: SimpleDraweeView = view.svArea
    val roomName: BoldTextView = view.tvRoomName
    val hotCount: TextView = view.tvHot
    val lockIcon: ImageView = view.ivLock
    val audioWave: AudioWaveView = view.viewAudio
    /**
     * Emptied and refilled with overlapping seat avatars on each bind.
     */
    val seatContainer: LinearLayout = view.llUsers
    /**
     * Shown only when the room has an icon and isMode() is true.
     */
    val gmIcon: SimpleDraweeView = view.svGmIcon
    /**
     * Shown only when isMode() is true and the room's luckyBag is true.
     */
    val luckyBagIcon: SimpleDraweeView = view.svLuckyBag
}
