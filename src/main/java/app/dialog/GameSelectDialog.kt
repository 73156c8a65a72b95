/*
 * Builds a game picker inside a dialog. It splits the nested dataList into function, diamond and
 * gold groups, and turns each non-empty group into a HeaderItem plus a SizeProvider section of one
 * DelegateAdapter laid out by a VirtualLayoutManager. Every section shares a single
 * CallbackDispatcher for item events. createView must run before bindViews, because bindViews
 * reads the inflated binding. After wiring, the first item whose id equals selectedId is marked as
 * selected.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import adapters.HeaderItem
import nk.LazyInitializer
import ui.theme.SizeProvider
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.chatroom2.ChatroomCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.callback4.CallbackDispatcher
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.DialogListDataSelectBinding
import live.dimo.iDimo.entity.chatroom.GameResp
import com.alibaba.android.vlayout.DelegateAdapter
import density.DensityUtils
import java.util.ArrayList
import java.util.LinkedList

class GameSelectDialog(
    val activity: AppCompatActivity,
    val selectedId: Int?,
    val dataList: List<List<GameResp>>
) : BaseDialog(activity) {

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogListDataSelectBinding
    var onCancel: ChatroomCallback? = null
    var onConfirm: ChatroomCallback? = null
    val funcPk = "pk"
    val funcLuckyBag = "luckyBag"
    val pool by lazy(LazyInitializer(1))
    val delegates = LinkedList<DelegateAdapter.Adapter<*>>()

    override fun bindViews() {
        // INVISIBLE keeps the confirm view's space in the layout, so the 44dp height set next
        // still reserves room for it.
        binding.tvConfirm.visibility = View.INVISIBLE
        val args = binding.tvConfirm.layoutParams
        args.height = DensityUtils.dp(activity, 44f)
        binding.tvCancel.apply {
            visibility = View.VISIBLE
            setText(R.string.hint_close)
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val start = 0
                val top = DensityUtils.dp(activity, 16f)
                val end = 0
                val bottom = 0
                val pms = layoutParams as ConstraintLayout.LayoutParams
                pms.setMargins(start, top, end, bottom)
            }
            // Wrap content lets the enlarged 22dp close text size its own height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setTextColor(activity.resources.getColor(R.color.black_none))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        }

        binding.llRoot.setBackgroundResource(R.drawable.drawable_white20)
        // True only when room info exists and its role is 1 or 2; a null room info gives false,
        // which keeps pk entries out of the list.
        val superAdministrator =
            ChatRoomCenter.getInstance().getJoinRoomInfoValue().let {
                it?.role == 1 || it?.role == 2
            }
        val itemCallback = CallbackDispatcher(this, 17)
        val funcList: MutableList<GameResp> = ArrayList()
        val goldList: MutableList<GameResp> = ArrayList()
        val diamondList: MutableList<GameResp> = ArrayList()
        dataList.forEach {
            it.forEach { value ->
                if ((value.playType ?: 0) > 4) return@forEach
                val isFunc =
                    value.code == funcLuckyBag || value.code?.startsWith("func_") == true

                // pk and function entries never reach the currency lists, and a missing or zero id
                // becomes -1. Function entries are always listed, but pk entries only for roles 1
                // or 2.
                if (value.code == funcPk || isFunc) {
                    if ((value.id ?: 0) == 0) {
                        value.id = -1
                    }
                    if (superAdministrator || isFunc) {
                        funcList.add(value)
                    }
                    return@forEach
                }
                // Currency 1 goes to diamonds and 2 to gold; any other value, including null,
                // drops the entry.
                when (value.currency) {
                    1 -> diamondList.add(value)
                    2 -> goldList.add(value)
                }
            }
        }

        val vlLayoutManager = VirtualLayoutManager(activity)
        val viewPool = RecycledViewPool()
        // View type 0 may keep up to 10 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 10)

        // Clearing keeps sections from piling up if bindViews runs again on the same dialog.
        delegates.clear()

        // Counts the sections added so far, so each later header gets true when an earlier section
        // exists. For example, with only diamond and gold present, header 1 gets false and header
        // 2 gets true.
        var kindLength = 0

        if (funcList.isNotEmpty()) {
            delegates.add(HeaderItem(activity, 0, false))
            delegates.add(
                SizeProvider(
                    activity, funcList
                ).apply {
                    this.callback = itemCallback
                }
            )
            kindLength++
        }
        if (diamondList.isNotEmpty()) {
            delegates.add(HeaderItem(activity, 1, kindLength > 0))
            delegates.add(
                SizeProvider(
                    activity, diamondList
                ).apply {
                    this.callback = itemCallback
                }
            )
            kindLength++
        }
        // Gold is always the last section, so the count is not raised after it.
        if (goldList.isNotEmpty()) {
            delegates.add(HeaderItem(activity, 2, kindLength > 0))
            delegates.add(
                SizeProvider(
                    activity, goldList
                ).apply {
                    this.callback = itemCallback
                }
            )
        }
        val adapter = DelegateAdapter(vlLayoutManager)
        adapter.setAdapters(delegates)

        binding.rcyView.apply {
            layoutManager = vlLayoutManager
            setRecycledViewPool(viewPool)
            this.adapter = adapter
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = DensityUtils.dp(activity, 16f)
                topMargin = DensityUtils.dp(activity, 16f)
                // Copies the start margin so both sides stay at 16dp.
                marginEnd = this.marginStart
                bottomMargin = topMargin
                // Half the screen height; a 2000px screen gives a 1000px list.
                height = (DensityUtils.screenHeight(activity) * .5f).toInt()
            }
        }

        // Preselect the game whose id matches selectedId
        for (adapter in delegates) {
            if (adapter !is SizeProvider) continue
            adapter.items.forEachIndexed { index, value ->
                if (selectedId != value.id) return@forEachIndexed
                adapter.selectedIndex = index
                // Returns from bindViews, so only the first match in section order (function,
                // diamond, gold) is preselected; with no match nothing is selected.
                return
            }
        }
    }

    override fun createView(): View {
        binding = DialogListDataSelectBinding.inflate(layoutInflater)
        return binding.root
    }
}
