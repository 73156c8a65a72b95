package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback4.CallbackDispatcher
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import format.NumberFormatUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.R
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.databinding.DialogGmResultBinding
import live.dimo.iDimo.databinding.DialogListCheckBinding
import live.dimo.iDimo.databinding.DialogNormalPromptBinding
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import java.util.concurrent.TimeUnit

/**
 * A centred confirm dialog in three forms, chosen by [data]:
 * - a list of [DialogItem]s under a title (the kick-out durations): one row is checked, confirm
 *   hands it to [cardAction] (ClickActionListener kinds 0 cancel / 1 confirm);
 * - a [KdGmPrize]: the game prize result, closed by itself after a 6 s countdown in tvTime;
 * - null with a [ListAdvResp] skip path: confirm follows the skip path.
 * The one-argument form shows [message] with one confirm button.
 */
class CpConfirmDialog(
    private val activity: Activity,
    private val data: Any?,
    private val extra: Any?
) : BaseDialog(activity) {

    constructor(activity: Activity) : this(activity, null, null)

    /** The text of the one-argument form. */
    var message: CharSequence? = null

    /** Whether back or an outside tap closes the dialog. */
    @set:JvmName("setBackCancelable")
    var cancelable: Boolean = true

    /** Gets the chosen DialogItem of the list form. */
    var cardAction: ((Any?) -> Any?)? = null

    var onSelect: ((Any?) -> Any?)?
        get() = cardAction
        set(value) {
            cardAction = value
        }

    @Suppress("UNCHECKED_CAST")
    val items: List<DialogItem>
        get() = (data as? List<DialogItem>) ?: emptyList()

    val mAdapter = CheckItemAdapter()

    /** The prize and skip-path forms' view. */
    lateinit var binding: DialogGmResultBinding

    private var countdown: Disposable? = null

    override fun createContentView(): View = when {
        data is List<*> -> DialogListCheckBinding.inflate(layoutInflater).also { bindList(it) }.root
        data is KdGmPrize || extra is ListAdvResp ->
            DialogGmResultBinding.inflate(layoutInflater).also { binding = it }.root
        else -> DialogNormalPromptBinding.inflate(layoutInflater).also { bindMessage(it) }.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun populateViews() {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        if (data is KdGmPrize) {
            bindPrize(data)
        } else if (extra is ListAdvResp) {
            binding.clGet.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            ImageLoader.loadImage(binding.svTopBg, extra.imageUrl)
            binding.glConfirm.setOnClickListener {
                BaseRouter.startAdvAction(extra)
                dismiss()
            }
        }
    }

    private fun bindList(binding: DialogListCheckBinding) {
        binding.tvTitle.text = extra as String?
        mAdapter.setList(items)
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectedPosition = position
            mAdapter.notifyDataSetChanged()
        }
        binding.rcyView.layoutManager = LinearLayoutManager(activity)
        binding.rcyView.adapter = mAdapter
        binding.includeBtnTwo.tvCancel.setOnClickListener(ClickActionListener(this, 0))
        binding.includeBtnTwo.tvConfirm.setOnClickListener(ClickActionListener(this, 1))
    }

    private fun bindMessage(binding: DialogNormalPromptBinding) {
        binding.tvTitle.text = message
        binding.tvTitleBig.visibility = View.GONE
        binding.includeBtnTwo.tvCancel.visibility = View.GONE
        binding.includeBtnTwo.tvConfirm.setOnClickListener { dismiss() }
    }

    private fun bindPrize(prize: KdGmPrize) {
        val amount = prize.amount ?: 0.0
        // Only a prize with an amount shows the prize part; otherwise the empty part shows.
        binding.clGet.visibility = if (amount > 0.0) View.VISIBLE else View.GONE
        binding.clEmpty.visibility = if (amount > 0.0) View.GONE else View.VISIBLE
        ImageLoader.loadAvatar(binding.svGift, prize.avatar)
        binding.tvTitle.text = prize.nickname
        binding.tvCount.text = NumberFormatUtils.format(2, amount)
        binding.glConfirm.setOnClickListener { dismiss() }
        // tvTime shows 6s down to 0s (CallbackDispatcher kind 18), then the dialog closes.
        val tick = CallbackDispatcher(this, 18)
        countdown = Observable.intervalRange(0, 7, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tick.invoke(it) }, {}, { dismiss() })
    }

    override fun dismiss() {
        countdown?.dispose()
        super.dismiss()
    }

    /** The checkable rows of the list form; nothing is checked at first. */
    class CheckItemAdapter : BaseQuickAdapter<DialogItem, BaseViewHolder>(R.layout.item_text_check) {
        var selectedPosition = RecyclerView.NO_POSITION

        override fun convert(holder: BaseViewHolder, item: DialogItem) {
            holder.setText(R.id.tv_title, item.msg)
            holder.getView<CheckBox>(R.id.cb_select).apply {
                isClickable = false
                isChecked = holder.layoutPosition == selectedPosition
            }
            holder.setGone(R.id.view_line, holder.layoutPosition == itemCount - 1)
        }
    }
}
