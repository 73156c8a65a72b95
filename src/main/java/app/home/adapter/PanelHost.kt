/*
 * Fills each merged search row by the runtime type of its obj, so the MergeBean type number itself
 * is never read here; rooms show their owner's avatar and room id, users their own avatar and user
 * id.
 */
package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.common.MergeBean
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.user.AppUserInfoDetail

/**
 * The merged search results (search page, "all" tab): rooms (MergeBean type 1) then users (type 2),
 * each row with its picture, name and shown id.
 */
class PanelHost(val activity: FragmentActivity) :
    BaseQuickAdapter<MergeBean, BaseViewHolder>(R.layout.item_user_or_room_info, null) {

    override fun convert(holder: BaseViewHolder, item: MergeBean) {
        val head = holder.getViewOrNull<ImageView>(R.id.sv_head)
        val name = holder.getViewOrNull<TextView>(R.id.tv_name)
        val info = holder.getViewOrNull<TextView>(R.id.tv_info)
        // An obj of any other type, or null, matches no branch, so nothing in the row is set.
        when (val obj = item.obj) {
            is ListRoomBase -> {
                ImageLoader.loadAvatar(head, obj.ownerAvatar)
                name?.text = obj.name
                // Same fallback as for users: roomShowCode, then roomCode, then empty, leaving
                // just "ID:".
                info?.text = "ID:${obj.roomShowCode ?: obj.roomCode ?: ""}"
            }
            is AppUserInfoDetail -> {
                ImageLoader.loadAvatar(head, obj.avatar)
                name?.text = obj.nickname
                info?.text = "ID:${obj.userShowCode ?: obj.userCode ?: ""}"
            }
        }
    }
}
