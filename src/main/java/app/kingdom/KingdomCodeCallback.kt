/*
 * Applies the two results the kingdom code screen observes to MyKingdomCodeFragment. Type 0 takes
 * the loaded kingdom config and switches the screen between showing the user's own code and taking
 * a code to accept. Any other type takes the accept result. It reads the fragment's binding and
 * userCode and calls its loadLogo, so it must run only while the fragment's views exist.
 */
package app.kingdom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.GiftPrizeRowAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.ui.main.MainActivity
import ok.PrefsManager

/**
 * The type given at construction decides which result shape invoke expects; the fragment builds
 * one instance per observed stream.
 */
class KingdomCodeCallback(
    val fragment: MyKingdomCodeFragment,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val configResp = result as KingdomConfigResp?
                if (configResp != null) {
                    // Only a true kingdom flag takes this branch; false and null both fall to the
                    // code entry view.
                    if (configResp.kingdom == true) {
                        fragment.binding.apply {
                            tvCopy.visibility = View.VISIBLE
                            tvShare.visibility = View.VISIBLE
                            tvInvite.visibility = View.VISIBLE
                            tvInviteDesc.visibility = View.VISIBLE
                            tvTitle.setText(R.string.TX_UI1097)
                            // The input shows the user's own code, or 0 when no user info is
                            // loaded, and is locked so it can only be copied or shared.
                            etInput.setText((UserDataCenter.getAppUserInfo()?.userCode ?: 0).toString())
                            etInput.isEnabled = false
                        }
                        fragment.loadLogo(configResp.inviterImg)
                    } else {
                        fragment.binding.apply {
                            clReward.visibility = View.VISIBLE
                            btConfirm.visibility = View.VISIBLE
                            tvTitle.setText(R.string.TX_UI1105)
                            // A code passed in the fragment's arguments is prefilled and locked,
                            // and the confirm button's text changes.
                            if (fragment.userCode > 0) {
                                etInput.setText(fragment.userCode.toString())
                                etInput.isEnabled = false
                                btConfirm.setText(R.string.TX_UI0957)
                            }
                        }
                        fragment.loadLogo(configResp.inviteeImg)
                        // Null prizes give an empty list; seven prizes become rows of 3, 3 and 1.
                        val dataList = configResp.prizes
                        fragment.binding.rcyView.run {
                            layoutManager = LinearLayoutManager(context)
                            val adapter = GiftPrizeRowAdapter()
                            setAdapter(adapter)
                            // The adapter shows the prizes in rows of three.
                            adapter.setList(dataList.orEmpty().chunked(3))
                        }
                    }
                }
            }

            else -> {
                val show = result as Boolean
                // A false result changes nothing on screen.
                if (show) {
                    // Sets the "code_king" preference before any navigation happens.
                    PrefsManager.getInstance().prefs.edit().putBoolean("code_king", true).apply()
                    showToast(R.string.TX_UI0998)
                    // Inside MainActivity, only a BaseKingFragment parent is refreshed and the
                    // activity stays open; any other host activity is closed.
                    if (fragment.activity is MainActivity) {
                        if (fragment.parentFragment is BaseKingFragment) {
                            (fragment.parentFragment as BaseKingFragment).refreshKing()
                        }
                    } else {
                        fragment.activity?.finish()
                    }
                }
            }
        }
    }
}
