/*
 * Shows a list dialog with cancel and confirm buttons, built from the list passed in. The list
 * takes half the screen height. createContentView inflates the binding that bindContent then wires
 * up, and refresh redraws the adapter after the caller changes the data.
 */
package app.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.CoinMerchantAdapter
import app.callback4.CallbackDispatcher
import live.dimo.iDimo.databinding.DialogListDataSelectBinding
import density.DensityUtils

class DataSelectDialog(activity: Activity, @JvmField val dataList: List<*>) : BaseDialog(activity) {
    @JvmField
    val host: Activity = activity
    lateinit var binding: DialogListDataSelectBinding
    @JvmField
    var listHelper: CallbackDispatcher? = null
    @JvmField
    var adapter: CoinMerchantAdapter? = null

    override fun createContentView(): View {
        binding = DialogListDataSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindContent() {
        binding.tvCancel.visibility = View.VISIBLE
        // Cancel is forced visible. Both buttons use the same listener class and are told apart by
        // the code passed with them: 0 for cancel and 1 for confirm.
        binding.tvCancel.setOnClickListener(ButtonClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(ButtonClickListener(this, 1))
        val rcyView = binding.rcyView
        rcyView.layoutParams.run {
            // Height is set on the existing layout params, so a 2000 px screen gives a 1000 px
            // list, with any fraction dropped.
            height = (DensityUtils.screenHeight(host) / 2f).toInt()
        }
        val context = rcyView.context
        rcyView.layoutManager = LinearLayoutManager(context)
        adapter = CoinMerchantAdapter(dataList as MutableList<Any>)
        rcyView.adapter = adapter
    }

    fun refresh() {
        // Does nothing if bindContent has not yet created the adapter.
        adapter?.notifyDataSetChanged()
    }
}
