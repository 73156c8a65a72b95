/*
 * Handles the gift dialog's async results with one callback class, where the type field decides
 * how the value given to invoke is used. Type 0 handles a sent-gift result, 1 applies a gift's
 * config, 2 advances the combo arc, 3 shows the balance, and any other type shows the rich level.
 * Type 0 starts a countdown that feeds a type-2 instance on every tick and runs ComboResetTask
 * when it ends. That subscription is kept in dialog.disposable, so types 0 and 1 and a special-tab
 * seat tap can cancel it. Each branch casts the value to the type it expects.
 */
package app.dialog

import android.view.View
import app.chatroom2.GiftTabFragment
import java.util.concurrent.TimeUnit
import kotlin.Unit
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardWrap
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.rich.LevelRichVO
import format.NumberFormatUtils
import strings.StringResUtils

class GiftDialogCallback(val dialog: RoomGiftDialog, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            // 发送礼物的结果
            0 -> {
                it as RewardWrap
                UserDataApi.getAssert()
                // The reward goes to the gift tab that is showing, looked up by the tab layout's
                // current index.
                val fragment = dialog.tabFragments[dialog.binding.tabLayout.currentTab]
                if (fragment is GiftTabFragment) {
                    // A tab with pageType 9 gets every reward; any other tab gets only rewards
                    // whose gift type is 4.
                    if (fragment.pageType == 9) {
                        fragment.onRewardSent(it)
                    } else {
                        if (it.gift?.giftType == 4)
                            fragment.onRewardSent(it)
                    }
                    it.gift?.let { g -> fragment.highlightGift(g) }
                }
                // 刷新用户等级
                dialog.richLevelViewModel.loadRichLevel(1)
                // 更新combo
                //点击combo累积次数
                var comboCount = dialog.binding.tvComboValue.tag
                // Disposing the old countdown runs ComboResetTask through doFinally, which clears
                // the counter's tag. That is why the count was read into comboCount before this
                // point.
                dialog.disposable?.dispose()
                dialog.disposable = null
                // 重置combo
                dialog.binding.btConfirm.apply {
                    background = dialog.comboBackground
                    setTextColor(0xFF000000.toInt())
                    text = "COMBO"
                }
                dialog.binding.tvComboValue.apply {
                    visibility = View.VISIBLE
                    // If no combo was running, both reads are null and the count starts at 1. A
                    // tag of 4 read before the dispose shows 5.
                    if (comboCount == null) {
                        comboCount = tag
                    }
                    val currentCount = comboCount as? Int
                    val count = if (currentCount == null) {
                        1
                    } else {
                        currentCount + 1
                    }
                    text = count.toString()
                    tag = count
                }
                // Emits 1 through 360 with no initial delay, one value every 9 ms, so a combo
                // window lasts about 3.2 s. When the range completes or is disposed, doFinally
                // resets the button.
                val disposable = io.reactivex.Observable.intervalRange(1, 360, 0, 9, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally(ComboResetTask(dialog))
                    .subscribe(ResultConsumer(GiftDialogCallback(dialog, 2), 1))
                dialog.disposable = disposable
                dialog.giftViewModel.addDisposable(dialog.disposable)
            }

            // 设置礼物等信息
            1 -> {
                it as GiftConfigAppResp?
                if (it == null) return
                // For a gift whose imageType is not 1, more than one selected seat switches
                // multi-select off.
                if (it.imageType != 1 &&
                    dialog.seatAdapter.selectedSeats.size > 1
                )
                    dialog.seatAdapter.setMultiSelect(false)

                dialog.binding.tvGiftNotice.apply {
                    // INVISIBLE keeps the notice's space in the layout when the gift has no
                    // description.
                    if (it.giftDesc.isNullOrEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = it.giftDesc
                        isSelected = true
                    }
                }
                // Picking a gift cancels any running combo, and its doFinally resets the send
                // button.
                dialog.disposable?.dispose()
                dialog.disposable = null
                // Coin type 2 gets its currency icon from GlobalParameter; every other coin type
                // uses one fixed drawable.
                val left = if(it.coinType == 2) GlobalParameter.getCoinRes(2) else 2131231205
                val drawable = left.run {
                    val l = this
                    androidx.core.content.res.ResourcesCompat.getDrawable(dialog.resources, l, null)?.apply {
                        // Bounds are set by hand because setCompoundDrawablesRelative, unlike its
                        // WithIntrinsicBounds variant, does not size the drawables.
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                }
                val right = 2131231152
                val nextIconDrawable = dialog.let { con ->
                    androidx.core.content.res.ResourcesCompat.getDrawable(con.resources, right, null)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                }
                dialog.binding.tvDiamondValue.run {
                    setCompoundDrawablesRelative(
                        drawable, null, nextIconDrawable, null
                    )
                }
                // Type 3 reads roomType later to choose between exp and diamond.
                dialog.roomType = it.coinType

                UserDataApi.userAssert.value =
                    UserDataApi.userAssert.value  // 触发一次userAssert的更新
            }

            // combo进度
            2 -> {
                it as Long

                dialog.binding.arcView.visibility = View.VISIBLE
                // The tick value, 1 to 360, is passed as the arc's sweep angle, so the arc fills
                // up over the combo window.
                dialog.binding.arcView.updateSweepAngle(it * 1f)
                dialog.binding.btConfirm.text = "COMBO"
            }

            // 钻石数量更新
            3 -> {
                it as AppUserAssert?
                if (it == null) return
                // With roomType 2 the balance is exp, otherwise diamond; a null balance is
                // formatted as 0.0.
                dialog.diamondBalance = if(dialog.roomType == 2) it.exp else it.diamond
                dialog.binding.tvDiamondValue.text =
                    NumberFormatUtils.formatNumber(1, dialog.diamondBalance ?: 0.0)
            }

            // 等级更新
            else -> {
                it as LevelRichVO?
                if (it == null) return
                // A missing level stops the update, and level 0 is shown as Lv.1.
                var level = it.level?.toInt() ?: return
                if (level == 0) {
                    level = 1
                }
                dialog.binding.tvLevel.text = "Lv.${level}"

                // The last entry of levelList is used as the top level.
                val max = it.levelList?.let { list -> list.lastOrNull() }

                // Any one test marks the level as full: the amount has reached nextAmount, the
                // level is at or past nextLevel, or it is at or past the last entry's levelSeq.
                // Missing numbers count as 0, so a missing nextAmount always takes this branch.
                if (
                    (it.amount ?: 0L) >= (it.nextAmount ?: 0L)
                    || level >= (it.nextLevel ?: 0)
                    || level >= (max?.levelSeq ?: 0)
                ) {
                    dialog.binding.progressLevel.progress = 100
                    dialog.binding.tvLevelValue.visibility = View.GONE
                    dialog.binding.tvLevelNext.visibility = View.GONE
                    return
                }

                // Integer percent toward the next level: an amount of 250 against a nextAmount of
                // 1000 gives 25.
                dialog.binding.progressLevel.progress =
                    ((it.amount ?: 0L) * 1f / (it.nextAmount ?: 1L) * 100).toInt()
                // The remaining amount, 1000 - 250 = 750, is formatted into the string resource.
                dialog.binding.tvLevelValue.text = StringResUtils.getFormattedString(
                    dialog.context, 2131821039, (it.nextAmount ?: 0L) - (it.amount ?: 0L)
                )
                dialog.binding.tvLevelNext.text = "Lv.${it.nextLevel ?: 0}"

            }
        }
    }
}
