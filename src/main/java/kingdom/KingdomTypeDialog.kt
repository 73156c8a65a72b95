package kingdom

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.dialog.BaseDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.DialogKingNoticeBinding

/**
 * The kingdom notice shown from the main screen's popup queue ("kingdomInfo"). [type] picks the
 * invite (1), auth (2) or recharge (3) art; closing it runs [listener], which shows the next popup.
 */
class KingdomTypeDialog(activity: Activity, private val type: Int) : BaseDialog(activity) {

    var listener: ((Any?) -> Any?)? = null
    private lateinit var binding: DialogKingNoticeBinding

    init {
        setOnDismissListener { listener?.invoke(type) }
    }

    override fun createView(): View {
        binding = DialogKingNoticeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindData() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { dismiss() }
        when (type) {
            1 -> binding.svIcon.setImageResource(R.drawable.png_invite_icon)
            2 -> binding.svIcon.setImageResource(R.drawable.png_auth_icon)
            3 -> binding.svIcon.setImageResource(R.drawable.png_recharge_icon)
        }
    }
}
