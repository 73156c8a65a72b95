/*
 * Supplies at most one vlayout row that hosts a nested grid of games built from groups. On each
 * bind, every non-empty group's size is recorded against the flat positions of its items in
 * spanSizes. The grid's span count is the product of the distinct group sizes, so a group of n
 * items fills a row with n equal cells. The GridLayoutManager and spacing are rebuilt only when
 * that span count changes. After that, the inner HomeGmAdapter is reloaded with the groups in
 * order, so its positions line up with spanSizes.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import density.DensityUtils
import app.decoration.GridSpacingDecoration2
import decoration.GridSpacingDecoration as SpaceDecorationBuilder
import kotlin.math.max
import live.dimo.iDimo.databinding.ItemHomeRecommendGmBinding
import live.dimo.iDimo.entity.chatroom.GameResp
import app.home.adapter.RecommendGmViewHolder as GmViewHolder

/**
 * 游戏推荐 大适配器，适配多种游戏
 */
class GmRecommendAdapter(private val activity: FragmentActivity) : com.alibaba.android.vlayout.DelegateAdapter.Adapter<GmViewHolder>() {

    /**
     * Starts with a single empty group, so getItemCount returns 0 until some group has items.
     */
    val groups: MutableList<List<GameResp>> = mutableListOf(emptyList())

    private val layoutHelper by lazy {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper()
    }

    /**
     * Keyed by flat position across all non-empty groups, with the value being that item's group
     * size. The same instance is read by the SpanSizeLookup and handed to HomeGmAdapter.
     */
    val spanSizes = HashMap<Int, Int>()

    override fun onCreateLayoutHelper(): com.alibaba.android.vlayout.layout.LinearLayoutHelper = layoutHelper

    override fun getItemViewType(position: Int): Int {
        return 103
    }

    override fun getItemCount(): Int {
        try {
            if (groups.isEmpty()) {
                return 0
            }
            // The whole grid is one vlayout item, so the count is 1 when any group has content and
            // 0 otherwise, which hides the section.
            if (groups.any { it.isNotEmpty() }) {
                return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override fun onBindViewHolder(holder: GmViewHolder, position: Int) {
        val viewHolder = holder
        viewHolder.titleView.visibility = View.GONE

        // ---------- 计算 every items ----------
        val everyItems = HashSet<Int>() // 各组的大小
        // Runs across all groups without resetting, so the keys match positions in the flattened
        // inner list.
        var index = 0                   // 子项在列表中的位置
        groups.forEach { elements ->
            if (elements.isNotEmpty()) {
                everyItems.add(elements.size)
                // ---------- 记录每个位置所在组的大小 ----------
                val spanSize = elements.size
                elements.forEach {
                    spanSizes[index++] = spanSize
                }
            }
        }
        // 各组大小之积，使每一行都能按组大小均分
        var everyNode = 1
        // Sizes are deduplicated by the set. For example, groups of 2, 3 and 2 give {2, 3}, so
        // everyNode is 6.
        everyItems.forEach {
            everyNode *= max(it, 1)
        }
        // ---------- 创建/刷新 rcv ----------
        val rcv = viewHolder.recyclerView
        var rebuilt = false
        // ---------- 当 span count 变化时 ----------
        val oldGLM = rcv.layoutManager as? GridLayoutManager
        // A changed span count needs a new manager and lookup, because the old lookup divides the
        // old everyNode.
        if (oldGLM != null && oldGLM.spanCount != everyNode) rebuilt = true
        // Setup also runs on the first bind, when the inner list has no adapter yet.
        if (rcv.adapter == null || rebuilt) {
            rcv.isNestedScrollingEnabled = false
            //---------- GridLayoutManager ----------
            val glm = GridLayoutManager(rcv.context, everyNode)
            rcv.layoutManager = glm
            //---------- GridLayoutManager SpanSizeLookup ----------
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 注意：会读取 this.spanSizes
                override fun getSpanSize(position: Int): Int {
                    // With everyNode 6, an item from a group of 3 spans 2 columns and an item from
                    // a group of 2 spans 3. Missing keys fall back to the full width.
                    return everyNode / (spanSizes[position] ?: 1)
                }
            }
            rcv.adapter = HomeGmAdapter().apply {
                // Shares the map by reference, so later binds that update spanSizes are seen
                // without reassigning it.
                spanSizes = this@GmRecommendAdapter.spanSizes
                setOnItemClickListener { _, _, _ -> }
            }
            //---------- ItemDecoration ----------
            for (i in 0 until rcv.itemDecorationCount) {
                // Drops decorations built for the previous manager before one is added for the new
                // manager.
                rcv.removeItemDecorationAt(i)
            }
            val context = rcv.context
            val decoration = SpaceDecorationBuilder(
                glm, context
            )
            // Gives a 5dp gap between cells and no outer edge padding.
            val pg = DensityUtils.dp2px(context, 5)
            decoration.edgeHorizontal = 0
            decoration.edgeVertical = 0
            decoration.spaceHorizontal = pg
            decoration.spaceVertical = pg
            rcv.addItemDecoration(GridSpacingDecoration2(decoration))
        }
        (rcv.adapter as? HomeGmAdapter)?.run {
            // Clears the list and re-adds non-empty groups in their original order, so index i
            // here is the same index i used in spanSizes.
            setList(null)
            groups.forEach { elements ->
                if (elements.isNotEmpty()) {
                    addData(elements)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GmViewHolder {
        val binding = ItemHomeRecommendGmBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
        return GmViewHolder(binding)
    }

}
