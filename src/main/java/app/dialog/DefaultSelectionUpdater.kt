/*
 * Restores the highlighted entry of a ListSelectDialog from the dialog's selected item, working as
 * a zero-argument callable. Kind 0 only returns a fresh kind 1 updater. Any other kind updates the
 * dialog's adapter.
 */
package app.dialog

import live.dimo.iDimo.entity.common.Country

class DefaultSelectionUpdater(
    private val dialog: ListSelectDialog,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> DefaultSelectionUpdater(dialog, 1)
            else -> {
                // The position is cleared first, so an unmatched default leaves no row
                // highlighted.
                val updater = dialog.mAdapter
                updater.selectedPosition = -1
                var defaultValue: Any? = dialog.selectedItem
                if (defaultValue is DialogItem) {
                    defaultValue = defaultValue.selValue
                } else if (defaultValue is Country) {
                    updater.selectedCountry = defaultValue
                }
                // A Country default is stored on the adapter directly and skips the scan. Other
                // values select the first item whose selValue is equal, so a match at index 3 sets
                // position 3.
                if (updater.selectedCountry == null) {
                    for ((index, item) in updater.items.withIndex()) {
                        if (defaultValue == null) break
                        if (item.selValue == defaultValue) {
                            updater.selectedPosition = index
                            updater.notifyDataSetChanged()
                            break
                        }
                    }
                }
                Unit
            }
        }
    }
}
