/*
 * Builds one of six dialog layouts, chosen by an integer type that the constructor fixes: a
 * progress view, a reward grid for a MsgLevel, a titled text list, a lucky-bag prize card, a
 * one-row description list and a reduced room user card. Each constructor stores its inputs in
 * data and in the untyped ext1–ext3 slots. createContentView inflates the binding for the type and
 * stores it in the slot its constructor left free. bindContent casts the slots back and fills the
 * views, so createContentView must run first. After the dialog is shown, updateProgress refreshes
 * type 0 and loadDescriptions refreshes type 4.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.ActivityClickListener
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import app.click.GiftPrizeSimpleAdapter
import k5.DrawableUtils
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.DialogGiftTaskBinding
import live.dimo.iDimo.databinding.DialogListCheckBinding
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.databinding.DialogLuckyBagPrizeBinding
import live.dimo.iDimo.databinding.DialogProgressBinding
import live.dimo.iDimo.databinding.DialogRoomUserCardBinding
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.sys.MsgLevel
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import app.image.ImageLoader
import format.NumberFormatUtils
import density.DensityUtils
import qm.ProgressInfo
import strings.StringResUtils
import utils.ActivityUtils
import java.util.ArrayList
import kotlin.math.min

/**
 * Slot use by type. Type 0: data is the activity, ext1 is the progress binding, ext2 and ext3 are
 * optional Boolean cancel flags. Type 1: data is the MsgLevel, ext1 is the activity, ext2 is the
 * binding, ext3 is the lazy adapter. Type 2: data is the list, ext1 is the title, ext2 is the
 * binding. Type 3: data is the activity, ext1 is the icon, ext2 is the prize, ext3 is the binding.
 * Type 4: ext1 is the binding, ext2 is the lazy adapter. Type 5: ext1 is the user, ext2 is the
 * binding.
 */
class MultiTypeDialog : BaseDialog {
    @JvmField
    val type: Int
    //数据源
    @JvmField
    val data: Any?

    // view or binding
    @JvmField
    var ext1: Any? = null
    @JvmField
    var ext2: Any? = null
    @JvmField
    var ext3: Any? = null

    /** The callback that gets the tapped DialogItem of a list dialog (type 2), or the confirm callback. */
    @JvmField
    var lazyHolder: Any? = null

    /** The items of a list dialog (type 2). */
    @Suppress("UNCHECKED_CAST")
    val host: List<DialogItem>
        get() = data as List<DialogItem>

    companion object {
        // Same number as the progress layout, type 0.
        const val TYPE_DEFAULT = 0
    }

    //type 0 progress-dialog
    constructor(activity: Activity, t: Int) : super(activity) {
        type = t
        data = activity
        if (type == 4) {
            ext2 = lazy { DescriptionAdapter() }
        }
    }

    /**
     * The title may be null, which leaves the title row as the layout defines it.
     */
    constructor(activity: Activity, dataList: ArrayList<*>, title: String?) : super(activity) {
        type = 2
        data = dataList
        ext1 = title
    }

    constructor(activity: Activity, user: RoomUserInfoBase) : super(activity) {
        type = 5
        data = activity
        ext1 = user
    }

    constructor(duration: MsgLevel, activity: ChatroomActivity) : super(activity) {
        type = 1
        data = duration
        ext1 = activity

        // The lazy adapter is only built when bindContent first reads its value.
        ext3 = lazy { GiftPrizeSimpleAdapter() }
    }

    /**
     * 幸运背包
     */
    constructor(act: ChatroomActivity, icon: String?, drawResp: KdGmPrize) : super(act) {
        // ext3 stays free for the binding that createContentView stores there.
        type = 3
        data = act
        ext1 = icon
        ext2 = drawResp

    }


    /**
     * The else branch serves type 5 and any unknown type.
     */
    override fun createContentView(): View {
        return when (type) {
            0 -> {
                val binding = DialogProgressBinding.inflate(layoutInflater)
                ext1 = binding
                binding.root
            }

            1 -> {
                val binding = DialogGiftTaskBinding.inflate(layoutInflater)
                ext2 = binding
                binding.root
            }

            2 -> {
                val binding = DialogListSelectBinding.inflate(layoutInflater)
                ext2 = binding
                binding.root
            }

            3 -> {
                val binding = DialogLuckyBagPrizeBinding.inflate(layoutInflater)
                ext3 = binding
                binding.root
            }

            4 -> {
                val binding = DialogListCheckBinding.inflate(layoutInflater)
                ext1 = binding
                binding.root
            }

            else -> {
                val binding = DialogRoomUserCardBinding.inflate(layoutInflater)
                ext2 = binding
                binding.root
            }
        }
    }

    /**
     * Types 2, 5 and any other number fall back to BaseDialog's gravity.
     */
    override fun getGravity(): Int {
        return when (type) {
            0, 1, 3, 4 -> Gravity.CENTER
            else -> super.getGravity()
        }
    }

    /**
     * Types 1 and 3 return fixed values (44 dp and 0). Every other type keeps BaseDialog's width.
     */
    override fun getPreferredWidth(): Int {
        return when (type) {
            1 -> {
                DensityUtils.dp(context, 44f)
            }

            3 -> {
                0
            }

            else -> {
                super.getPreferredWidth()
            }
        }
    }

    override fun bindContent() {
        when (type) {
            // The caller must set the flags in ext2 and ext3 before binding. A null flag leaves
            // BaseDialog's cancel behaviour unchanged.
            0 -> {//进度
                (ext2 as Boolean?)?.let { setCancelable(it) }
                (ext3 as Boolean?)?.let { setCanceledOnTouchOutside(it) }
            }

            1 -> { //送金等级
                val binding = ext2 as DialogGiftTaskBinding
                val dialog = data as MsgLevel
                // A null amount is shown as 0.
                binding.tvTitle.text = StringResUtils.format(context, 2131820957, dialog.amount ?: 0)
                binding.tvConfirm.setOnClickListener(ActivityClickListener(this, 24))
                val rcyView = binding.rcyView
                //奖励数据
                val list = dialog.extraList
                // an empty list still gets one column; a span count of 0 is rejected
                val size = list?.size?.takeIf { it > 0 } ?: 1
                // At most four columns: 3 rewards give 3 columns, and 9 rewards give 4 columns
                // over 3 rows.
                val column = min(size, 4)
                val layoutManager = GridLayoutManager(context, column)
                rcyView.layoutManager = layoutManager
                val adapter = ext3 as Lazy<GiftPrizeSimpleAdapter>
                adapter.apply {
                    value.backgroundColor = 0xFFFEF2D9.toInt()
                }
                rcyView.adapter = adapter.value
                // Per-cell spacing in dp: 10 for one or two columns, otherwise 6.
                val pl = when {
                    column < 3 -> {
                        10
                    }

                    else -> {
                        6
                    }
                }
                val activity = ext1 as ChatroomActivity
                // The grid is sized to fit its columns exactly. For example, 2 columns give dp(70)
                // × 2 px and 4 columns give dp(66) × 4 px.
                rcyView.layoutParams.width = DensityUtils.dp(activity, 60f + pl) * column
                val space = ActivityUtils.scale(activity, pl.toFloat())
                // Spacing goes between cells only; the sides and edges get none.
                val decoration = GridSpacingDecoration(layoutManager, activity).apply {
                    sideSpacing = 0
                    edgeSpacing = 0
                    columnSpacing = space
                    rowSpacing = space
                }
                rcyView.addItemDecoration(GridSpacingDecoration2(decoration))
                // When extraList is null, the adapter keeps whatever items it already had.
                list?.let {
                    adapter.value.run {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }

            2 -> {
                val title = ext1 as String?
                val binding = ext2 as DialogListSelectBinding

                title?.let {
                    binding.llTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = title
                }
                binding.tvCancel.setOnClickListener(ClickListener(this, 2))
                binding.listView.run {
                    // The adapter and the item listener both receive the dialog itself. Per the
                    // host property, the rows are the DialogItem objects held in data.
                    adapter = TextItemAdapter(this@MultiTypeDialog, layoutInflater)
                    setOnItemClickListener(ListItemClickListener(this@MultiTypeDialog))
                }
            }

            3 -> {
                val headDecoration = Color.parseColor("#FFFFEC7B")
                val borderWidth = DensityUtils.dp(data as ChatroomActivity, 2f)
                val binding = ext3 as DialogLuckyBagPrizeBinding
                ImageLoader.loadWithBorder(
                    binding.svUser, ext1 as String?,
                    headDecoration, borderWidth
                )
                val resp = ext2 as KdGmPrize
                // A positive amount shows the formatted amount and one icon. A zero, negative or
                // null amount shows a different title and icon and leaves tvTitle1 as laid out.
                if ((resp.amount ?: 0.0) > 0.0) {
                    binding.tvTitle0.text = StringResUtils.getString(2131820939)
                    binding.tvTitle1.text = NumberFormatUtils.format(2, resp.amount ?: 0.0)
                    ImageLoader.loadResource(binding.svIcon, 2131231211)
                } else {
                    binding.tvTitle0.text = StringResUtils.getString(2131820938)
                    ImageLoader.loadResource(binding.svIcon, 2131231233)
                }
                binding.tvGet.setOnClickListener(ClickListener(this, 3))
            }

            4 -> {
                val binding = ext1 as DialogListCheckBinding
                binding.root.run {
                    // 10 dp of top and bottom padding replaces the layout's own, and the
                    // background is swapped.
                    val dp10 = DensityUtils.dp(data as Activity, 10f)
                    setPaddingRelative(0, dp10, 0, dp10)
                    setBackgroundResource(2131231023)
                }

                // Removing the title and the two-button row leaves only the list in the root.
                binding.root.removeView(binding.tvTitle)
                binding.root.removeView(binding.includeBtnTwo.root)
                val rcyView = binding.rcyView
                val context = rcyView.context
                rcyView.layoutManager = LinearLayoutManager(context)
                rcyView.adapter = (ext2 as Lazy<DescriptionAdapter>).value

                // Fills the list right after the adapter is attached.
                loadDescriptions()
            }

            else -> {//用户卡片
                // Only the avatar, name, follow alert and greet button are shown. Area, age and
                // the list are GONE, while the level block is INVISIBLE and so keeps its space.
                val binding = ext2 as DialogRoomUserCardBinding
                val user = ext1 as RoomUserInfoBase
                ImageLoader.loadImage(binding.svHead, user.avatar)
                binding.tvUserName.text = user.nickname
                binding.tvFollowRoomAlert.visibility = View.VISIBLE
                binding.tvFollowRoomAlert.text = StringResUtils.getString(2131820952)
                binding.svArea.visibility = View.GONE
                binding.tvAge.visibility = View.GONE
                binding.includeLevelBig.root.visibility = View.INVISIBLE
                binding.rcyView.visibility = View.GONE
                binding.layoutFollowGreet.tvGreet.text = StringResUtils.getString(2131820951)
                var drawable = ResourcesCompat.getDrawable((data as Activity).resources, 2131231242, null)
                // If the drawable is missing it stays null, and the greet text is set without an
                // icon.
                drawable = drawable?.run {
                    val clipDrawable = DrawableUtils.wrap(this)
                    DrawableCompat.setTint(clipDrawable, -1)
                    clipDrawable
                }
                binding.layoutFollowGreet.tvGreet.setCompoundDrawablesValue(drawable, null, null, null, false)
                binding.layoutFollowGreet.tvGreet.setOnClickListener(ClickListener(this, 11))
            }
        }
    }


    /**
     * Valid only for type 0, whose binding sits in ext1. Skips the update once the activity is
     * finishing or destroyed. A null progress clears both texts and resets the bar to 0.
     */
    fun updateProgress(progress: ProgressInfo?) {
        val activity = data as Activity
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val binding = ext1 as DialogProgressBinding
        binding.tvProgress1.text = progress?.let { "${it.progress()}%" }
        binding.tvProgress2.text =
            progress?.let { "${DrawableUtils.formatSize(it.current)}/${DrawableUtils.formatSize(it.total)}" }
        binding.progressBar.progress = progress?.progress()?.toInt() ?: 0
    }

    /**
     * 刷新描述列表
     */
    fun loadDescriptions() {
        // Always exactly one row. Its first text depends on hiRemindSwitch being true; a null
        // myAssert counts as off.
        val list = java.util.ArrayList<DescriptionVO>()
        val dataHelper = UserDataCenter.myAssert

        list.add(
            DescriptionVO(
                if (dataHelper?.hiRemindSwitch == true) {
                    StringResUtils.getString(2131821155)
                } else {
                    StringResUtils.getString(2131821157)
                }, "1", StringResUtils.getString(2131821154)
            )
        )
        // Only valid for type 4, where ext2 holds the lazy adapter. Each call passes a freshly
        // built list to setItems, so it can be called again after the switch changes.
        val adapter = ext2 as Lazy<DescriptionAdapter>
        adapter.apply {
            value.run { setItems(list) }
        }
    }
}
