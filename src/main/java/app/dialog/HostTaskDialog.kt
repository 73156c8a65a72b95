/*
 * Each public constructor pins a type number to one kind of payload, and the private constructor
 * keeps both. After the view is inflated, populateViews hides the user row and the gift, then
 * shows only what the payload's runtime class needs, so the type number matters only to the
 * default confirm action. A clickCallback set before populateViews runs is kept; otherwise the
 * default one is installed there, and the confirm button's listener is then built with this
 * dialog.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.click.MultiClickListener
import app.image.ImageLoader
import density.DensityUtils
import live.dimo.iDimo.databinding.DialogHostTaskBinding
import live.dimo.iDimo.entity.kingdom.KingdomTotalResp
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.sys.MsgHostTask

/**
 * Host task card. It shows one of: the room host's task prompt (type 1, the confirm button tells
 * [listener] true), a host's task message with the host and the gift, a rule text, a level prize,
 * or the room revenue. Confirm runs [clickCallback] when set, else dismisses.
 */
class HostTaskDialog private constructor(val activity: Activity, val type: Int, val data: Any?) :
    BaseDialog(activity) {

    /**
     * Leaves data null, so no branch of populateViews fills anything in; type 1 is the only type
     * whose default confirm tells listener true.
     */
    constructor(activity: Activity, type: Int) : this(activity, type, null)
    constructor(activity: Activity, task: MsgHostTask) : this(activity, 2, task)
    constructor(activity: Activity, ruleContent: String?) : this(activity, 3, ruleContent)
    constructor(activity: Activity, prize: LevelGiftPrize?) : this(activity, 4, prize)
    constructor(activity: Activity, revenue: KingdomTotalResp) : this(activity, 5, revenue)

    lateinit var binding: DialogHostTaskBinding

    var listener: ((Boolean) -> Any?)? = null

    var clickCallback: Function2<HostTaskDialog, TextView, Unit>? = null

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDialogWidth(): Int = DensityUtils.dp2px(context, 30)

    override fun createContentView(): View {
        binding = DialogHostTaskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun populateViews() {
        val userViews = listOf(binding.svUser, binding.tvUserName, binding.ivUserGender, binding.audioWave)
        userViews.forEach { it.visibility = View.GONE }
        binding.svGift.visibility = View.GONE
        // Branches on the class of data, not on type; a null rule text or a null prize matches no
        // branch and leaves the content as laid out.
        when (val value = data) {
            is MsgHostTask -> {
                userViews.forEach { it.visibility = View.VISIBLE }
                ImageLoader.loadAvatar(binding.svUser, value.userInfo?.avatar)
                binding.tvUserName.text = value.userInfo?.nickname.orEmpty()
                // A null userInfo, or any sex other than 1, leaves the icon unselected.
                binding.ivUserGender.isSelected = value.userInfo?.sex == 1
                binding.svGift.visibility = View.VISIBLE
                ImageLoader.load(binding.svGift, value.giftIcon)
            }
            is String -> binding.tvContent.text = value
            is LevelGiftPrize -> {
                binding.svGift.visibility = View.VISIBLE
                ImageLoader.load(binding.svGift, value.image)
                // A prize named Ring with no quantity reads "Ring x0".
                binding.tvContent.text = "${value.name.orEmpty()} x${value.quantity ?: 0}"
            }
            is KingdomTotalResp -> binding.tvContent.text = (value.roomProfit ?: 0.0).toString()
        }
        // The default is set here rather than at construction, so a callback the caller assigns
        // after the constructor but before showing still wins.
        if (clickCallback == null) {
            clickCallback = { dialog, _ ->
                if (dialog.type == 1) dialog.listener?.invoke(true)
                dialog.dismiss()
            }
        }
        binding.tvConfirm.setOnClickListener(MultiClickListener(this, binding.tvConfirm))
        binding.viewBg.setOnClickListener(ActionClickListener(this, 7))
    }
}
