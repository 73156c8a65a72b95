package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.DialogPkSelBinding
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.pk.PkParamsReq

/**
 * The PK setup: the host picks a duration (tvTimeSel opens the 5/10/30/60 minute list) and the
 * red and blue members among the seated users, then btConfirm hands the request to [callback].
 */
class CountdownDialog(val activity: Activity) : BaseDialog(activity) {

    private lateinit var binding: DialogPkSelBinding

    /** Gets this dialog, the button that sent, and the request. */
    var callback: ((Dialog, View, PkParamsReq) -> Unit)? = null

    /** The picked duration; 0 until one is picked. */
    var seconds = 0

    val roomId: Int?
        get() = ChatRoomCenter.instance.joinRoomInfoValue?.roomCode

    private val red = TeamAdapter()
    private val blue = TeamAdapter()

    fun redTeam(): TeamAdapter = red

    fun blueTeam(): TeamAdapter = blue

    /** A duration is picked, and in a team PK each side has a member. */
    fun isReady(): Boolean =
        seconds > 0 && (!binding.rbNN.isChecked || (red.seats.isNotEmpty() && blue.seats.isNotEmpty()))

    /** Shows the members' choice only for a team PK and enables the start when ready. */
    fun refresh() {
        binding.llContent.visibility = if (binding.rbNN.isChecked) View.VISIBLE else View.GONE
        binding.btConfirm.isEnabled = isReady()
    }

    override fun createContentView(): View {
        binding = DialogPkSelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun populateViews() {
        // the seated users can join either side
        val seated = ChatRoomCenter.instance.joinRoomInfoValue?.seats
            ?.filter { (it.userCode ?: 0) > 0 } ?: emptyList()
        for ((adapter, view) in listOf(red to binding.rcyViewRed, blue to binding.rcyViewBlue)) {
            view.layoutManager = GridLayoutManager(activity, 4)
            view.adapter = adapter
            adapter.setList(seated)
            adapter.setOnItemClickListener { _, _, position ->
                val seat = adapter.data[position]
                // a user is on one side at most
                if (!adapter.seats.remove(seat)) {
                    adapter.seats.add(seat)
                    (if (adapter === red) blue else red).seats.remove(seat)
                }
                red.notifyDataSetChanged()
                blue.notifyDataSetChanged()
                refresh()
            }
        }
        binding.rbOneOne.isChecked = true
        binding.rgType.setOnCheckedChangeListener { _, _ -> refresh() }
        binding.tvTimeSel.setOnClickListener(PkSelectClickListener(this, binding, 0))
        binding.btConfirm.setOnClickListener(PkSelectClickListener(this, binding, 1))
        refresh()
    }

    /** One side's seat grid; [seats] holds the chosen members. */
    class TeamAdapter : BaseQuickAdapter<ChatRoomSeatInfo, BaseViewHolder>(R.layout.item_pk_seat_sel) {
        val seats = mutableListOf<ChatRoomSeatInfo>()

        override fun convert(holder: BaseViewHolder, item: ChatRoomSeatInfo) {
            ImageLoader.loadAvatar(holder.getView(R.id.iv_seat), item.avatar)
            holder.setVisible(R.id.iv_select, seats.contains(item))
        }
    }
}
