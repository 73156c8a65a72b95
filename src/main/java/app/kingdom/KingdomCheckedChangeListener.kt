package app.kingdom

import android.view.View
import android.widget.RadioGroup
import app.callbacks.KingdomPageFragment
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig

/**
 * MyKingdomFragment's radio groups. Kind 1 (rgTime): the period of the visible page (day 1,
 * week 2, year 3) and a reload of its totals. Kind 2 (rgType): the invitation way; the QR code
 * shows the server's QR image and lets tvDownCopy save it, the link shows the share link and lets
 * tvDownCopy copy it.
 */
class KingdomCheckedChangeListener(private val fragment: MyKingdomFragment, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = fragment.binding
        when (kind) {
            1 -> {
                val page = fragment.fragments.getOrNull(binding.viewPager.currentItem) as? KingdomPageFragment ?: return
                page.request.period = when (checkedId) {
                    R.id.tv_day -> 1
                    R.id.tv_week -> 2
                    else -> 3
                }
                if (fragment.switchDayWhich(page)) return
                page.setCurrency2(fragment.currency)
                fragment.updateTitle(page.request)
                fragment.viewModel.setRequest(page.request.copy())
            }
            else -> {
                val config = fragment.viewModel.getConfigLiveData().value
                when (checkedId) {
                    binding.rbQrCode.id -> {
                        binding.svQrCode.visibility = View.VISIBLE
                        ImageLoader.load(binding.svQrCode, ImageUrlConfig.getGlobalUrl(config?.qrCode))
                        binding.tvDownCopy.tag = R.id.json
                    }
                    binding.rbLink.id -> {
                        binding.svQrCode.visibility = View.GONE
                        binding.tvShareMsg.text = config?.share?.link ?: ""
                        binding.tvDownCopy.tag = R.id.bt_item_menu
                    }
                    else -> {
                        binding.svQrCode.visibility = View.GONE
                        binding.tvDownCopy.tag = null
                    }
                }
            }
        }
    }
}
