package app.dialog

import android.content.Context
import android.view.View
import app.callbacks.AssetRefreshCallback
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.DialogExchangeBinding
import live.dimo.iDimo.entity.aRequest.ExchangeReq

/**
 * The exchange between diamonds and gold (user/recharge/exchangeDiamond). The user types an
 * amount, may swap the direction with cardChange, and confirms. [kind] is where it was opened
 * (0 dress-up, 1 wallet, 2 the not-enough-gold prompt) and picks the [AssetRefreshCallback] that
 * toasts, closes the dialog and reloads the assets after a success; [actionHandler], when set,
 * gets every result too.
 */
class BottomSheetDialog(context: Context, val kind: Int) : BaseDialog(context) {

    private val binding by lazy { DialogExchangeBinding.inflate(layoutInflater) }

    /** 1: diamonds to gold; 2: gold to diamonds. */
    var direction = 1

    var actionHandler: ((Boolean) -> Unit)? = null

    override fun createView(): View = binding.root

    override fun populateViews() {
        val asset = UserDataApi.userAssert.value
        showFrom()
        binding.tvWalletValue.text = (asset?.exp ?: 0.0).toLong().toString()
        binding.cardChange.setOnClickListener {
            direction = if (direction == 1) 2 else 1
            binding.ivArrow.rotation = if (direction == 1) 0f else 180f
            showFrom()
        }
        binding.tvConfirm.setOnClickListener {
            val amount = binding.etInput.text?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
            if (amount > 0) exchange(amount)
        }
    }

    /** The balance the chosen direction takes from: agentDiamond for 1, diamond for 2. */
    private fun showFrom() {
        val asset = UserDataApi.userAssert.value
        binding.tvDiamondValue.text = ((if (direction == 1) asset?.agentDiamond else asset?.diamond) ?: 0.0).toLong().toString()
    }

    private fun exchange(amount: Double) {
        val api = WalletApi.getInstance()
        api.exchangeDiamond(ExchangeReq(amount, direction)).compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({
                if (!it.success) showToast(it.errorMessage)
                AssetRefreshCallback(this, kind).invoke(it.success)
                actionHandler?.invoke(it.success)
            }, api.onError)
    }
}
