package listener

import android.content.Intent
import app.dialog.DialogItem
import app.dialog.KingdomDialog
import app.image.ImageLoader
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.ui.main.EmDataActivity
import live.dimo.iDimo.ui.main.RegisterInfoActivity
import live.dimo.iDimo.ui.main.UserAreaActivity
import live.dimo.iDimo.common.GlobalParameter
import java.util.Locale

/**
 * RegisterInfoActivity's answers. Kind 0: the user's stored country; kind 1: a country picked in
 * the list dialog; kind 2: the uploaded avatar's path; kind 3: the profile was saved (outside the
 * login flow the page closes; in it an invited user first sees the kingdom prizes, then the area
 * is entered with the login request); kind 4: the kingdom prize dialog; kind 5: the country list,
 * from which the device's country is preselected while none is chosen.
 */
class ModeConsumer(private val activity: RegisterInfoActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> selectCountry(value as Country)
            1 -> ((value as? DialogItem)?.selValue as? Country)?.let { selectCountry(it) }
            2 -> {
                activity.avatarUrl = value as String? ?: ""
                ImageLoader.loadAvatar(binding.svHead, activity.avatarUrl)
            }
            3 -> {
                if (!activity.isLoginFlow) {
                    activity.finish()
                } else if ((value as SaveMyInfoResp).invited == true && GlobalParameter.kingdomPrize.isNotEmpty()) {
                    activity.viewModel.kingdomPrizeLazy.value.value = GlobalParameter.kingdomPrize
                } else {
                    enterArea((value as SaveMyInfoResp).inviterAreaId)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val dialog = KingdomDialog(activity, value as List<LevelGiftPrize>?)
                dialog.listener = { enterArea(activity.viewModel.saveMyInfoLiveData.value?.inviterAreaId) }
                dialog.show()
            }
            5 -> {
                if (binding.tvCountry.tag != null) return
                val code = Locale.getDefault().country
                (value as List<*>?)?.filterIsInstance<Country>()
                    ?.firstOrNull { it.code.equals(code, ignoreCase = true) }
                    ?.let { selectCountry(it) }
            }
            else -> throw IllegalArgumentException("ModeConsumer kind $kind")
        }
    }

    private fun selectCountry(country: Country) {
        activity.binding.tvCountry.text = country.name
        activity.binding.tvCountry.tag = country
        activity.updateConfirmButton()
    }

    /**
     * Logs in again through the area step, now with a finished profile: the inviter's (or the
     * default) area by itself, else the one the user picks.
     */
    private fun enterArea(inviterAreaId: Int?) {
        val areaId = inviterAreaId?.takeIf { it > 0 } ?: activity.defaultAid?.takeIf { it > 0 }
        val target = if (areaId != null) EmDataActivity::class.java else UserAreaActivity::class.java
        activity.startActivity(Intent(activity, target).apply {
            putExtra("loginReq", activity.loginRequest)
            putExtra("inviterAreaId", areaId ?: -1)
        })
        ChangePageUtils.changeViewInAnim(activity)
        activity.finish()
    }
}
