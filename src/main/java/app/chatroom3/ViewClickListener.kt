/*
 * Handles two click targets chosen by actionType: 0 dismisses a rocket result overlay, and any
 * other value resets a list selection dialog. primary and secondary must hold the types that each
 * branch casts them to.
 */
package app.chatroom3

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialog.ListSelectDialog
import live.dimo.iDimo.databinding.DialogListDataSelectBinding
import live.dimo.iDimo.databinding.RocketResultBinding

/** 火箭结果层点击后关闭；列表选择弹窗清空搜索并重置列表 */
class ViewClickListener(
    val viewBinding: ViewBinding,
    val primary: Any?,
    val secondary: Any?,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val binding = viewBinding as RocketResultBinding
                // Tag 1 marks an overlay that is still open. Switching the tag to 2 first makes
                // later taps do nothing; then the Disposable is disposed and the root is removed
                // from the overlay container.
                if (binding.rlRoot.tag == 1) {
                    binding.rlRoot.tag = 2
                    binding.rlRoot.setBackgroundColor(Color.TRANSPARENT)
                    (primary as io.reactivex.disposables.Disposable).dispose()
                    (secondary as FloatOverlayController).container.removeView(binding.root)
                }
            }
            else -> {
                val binding = viewBinding as DialogListDataSelectBinding
                // Clears the search text, restores the adapter to the full dataList, and then runs
                // the function held by the secondary Lazy.
                binding.editSearch.setText(null)
                val dialog = primary as ListSelectDialog
                dialog.mAdapter.setData(dialog.dataList)
                @Suppress("UNCHECKED_CAST")
                ((secondary as Lazy<*>).value as () -> Any?).invoke()
            }
        }
    }
}
