/*
 * Either closes the parent dialog or fills LuckyBagFragment's option rows from a LuckyBagConfig,
 * depending on kind. For a config, it sets the item sizing fields and then adds one view per
 * option to the type, diamond, group and time rows. Each row gets a TabClickListener whose kind
 * selects the same section that is passed to createItemView for that row.
 */
package app.chatroom2

import app.dialog.MyRelationListDialog2
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.FragmentLuckyBagBinding
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import strings.StringResUtils
import utils.ActivityUtils

class LuckyBagCallback(
    val fragment: LuckyBagFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(para: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a Boolean. A true value dismisses the parent only when it is a
                // MyRelationListDialog2.
                if (para as Boolean) {
                    (fragment.parentFragment as? MyRelationListDialog2)?.dismiss()
                }
            }
            else -> {
                // A null config, or a fragment with no activity, adds nothing.
                val listObt: LuckyBagConfig? = para as LuckyBagConfig?
                if (listObt == null) return Unit
                val context = fragment.activity ?: return Unit
                // Margin and padding are assigned before any createItemView call below.
                fragment.margin = ActivityUtils.dp2px(context, 8f)
                fragment.paddingHorizontal = ActivityUtils.dp2px(context, 16f)
                fragment.paddingVertical = ActivityUtils.dp2px(context, 6f)
                val binding = fragment.binding as FragmentLuckyBagBinding
                val onClickListener = TabClickListener(fragment, 2)
                // The type row has two fixed options with values 1 and 2, tied to thirdSection and
                // listener kind 2.
                binding.flType.addView(fragment.createItemView(context,
                    StringResUtils.getStrByResId(R.string.lucky_bag_type_free), 1, onClickListener, fragment.thirdSection))
                binding.flType.addView(fragment.createItemView(context,
                    StringResUtils.getStrByResId(R.string.lucky_bag_type_cp), 2, onClickListener, fragment.thirdSection))
                // Each amount is converted with toInt() and used as both label and value, tied to
                // firstSection and listener kind 3. A null list adds no items.
                val amountList = listObt.amountList
                if (amountList != null) {
                    val onClickListener2 = TabClickListener(fragment, 3)
                    val iterator = amountList.iterator()
                    while (iterator.hasNext()) {
                        val intNext = iterator.next().toInt()
                        binding.flDiamond.addView(fragment.createItemView(
                            context, intNext.toString(), intNext, onClickListener2, fragment.firstSection))
                    }
                }
                // Group counts are labelled with lucky_bag_group_format and tied to secondSection
                // and listener kind 0.
                val grabCountList = listObt.grabCountList
                if (grabCountList != null) {
                    val onClickListener2 = TabClickListener(fragment, 0)
                    val iterator2 = grabCountList.iterator()
                    while (iterator2.hasNext()) {
                        val intNext2 = iterator2.next().toInt()
                        binding.flGroup.addView(fragment.createItemView(
                            context, StringResUtils.formatIntByResId(context, R.string.lucky_bag_group_format, intNext2),
                            intNext2, onClickListener2, fragment.secondSection))
                    }
                }
                val openMinsList = listObt.openMinsList
                if (openMinsList != null) {
                    val onClickListener2 = TabClickListener(fragment, 1)
                    val iterator3 = openMinsList.iterator()
                    while (iterator3.hasNext()) {
                        val intNext3 = iterator3.next().toInt()
                        // A value of 0 minutes shows the immediate label. Other values are
                        // formatted with lucky_bag_time_format, so 5 fills that format with 5.
                        // These options are tied to fourthSection and listener kind 1.
                        val formatted = if (intNext3 == 0) StringResUtils.getStrByResId(R.string.lucky_bag_time_immediate)
                            else StringResUtils.formatIntByResId(context, R.string.lucky_bag_time_format, intNext3)
                        binding.flTime.addView(fragment.createItemView(
                            context, formatted, intNext3, onClickListener2, fragment.fourthSection))
                    }
                }
            }
        }
        return Unit
    }
}
