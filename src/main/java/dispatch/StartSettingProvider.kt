package dispatch

import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.entity.common.StartSetting

/**
 * Supplies the stored start settings to a screen that reads them lazily; [kind] names the screen
 * (11: RegisterInfoActivity, for the default avatars).
 */
class StartSettingProvider(private val kind: Int) : () -> StartSetting? {

    override fun invoke(): StartSetting? = when (kind) {
        11 -> LitePalUtil.getStartSetting()
        else -> throw IllegalArgumentException("StartSettingProvider kind $kind")
    }
}
