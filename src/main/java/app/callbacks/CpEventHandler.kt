/*
 * Handles one callback whose behaviour is fixed by the kind given at construction. Kind 0 ends a
 * pull-to-refresh and shows or hides the empty view. Kind 1 rebuilds the host CPActivity's "my CP"
 * header for the current user's gender and replaces the adapter's items. Any other kind reads a
 * CpActionResult, turns its error code into a message, and then shows a dialog or toast or
 * refreshes the list, depending on the action type. Every branch works through the owning
 * fragment's binding, adapter and activity, so these must exist when the handler is invoked.
 */
package app.callbacks

import android.widget.RelativeLayout
import kotlin.math.max
import kotlin.math.min
import json.JsonUtils
import strings.StringResUtils
import app.dialog.CpConfirmDialog
import app.dialog.CpResultDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.cp.CpActionResult
import live.dimo.iDimo.entity.cp.CpTargetVO
import live.dimo.iDimo.ui.me.CPActivity

/**
 * Cp 列表页事件回调
 *
 * kind: 0=刷新状态, 1=CpTargetVO 数据, 其它=CpActionResult 操作结果
 */
class CpEventHandler(@JvmField val owner: CpListFragment, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * How dataObj is used depends on kind. Kind 0 ignores it, kind 1 accepts null, and any other
     * kind needs a non-null CpActionResult, otherwise the cast below throws.
     */
    override fun invoke(dataObj: Any?) {
        when (kind) {
            0 -> {
                // The cast assumes the fragment's binding is a CommonSmartRecyclerBinding and
                // throws ClassCastException for any other binding type.
                val binding = owner.binding as CommonSmartRecyclerBinding
                // finishRefresh is called only while a refresh is running, so a callback that
                // arrives outside a pull-to-refresh leaves the layout as it is.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }

                // 列表无数据时显示空视图
                binding.emptyView.rlEmpty.visibility = if (owner.adapter.items.isEmpty()) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            }
            1 -> {
                // A nullable cast: null falls through to the finishLoadMore branch, while an
                // object of another type throws.
                val cpTargetVO = dataObj as CpTargetVO?
                if (cpTargetVO != null) {
                    // 更新我的 CP 区域
                    if (owner.activity is CPActivity) {
                        val activity = owner.activity as CPActivity
                        // A missing myCp is treated as an empty list, so every CP slot below is
                        // bound with a null CP.
                        val targetCp = cpTargetVO.myCp ?: emptyList()

                        val layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )

                        // 清空视图，回收掉之前的svga
                        activity.binding.rlMyCp.removeAllViews()
                        // The list is cleared after each animator is stopped, so the same
                        // animators are not stopped again on the next render.
                        activity.svgaAnimators.value.onEach { it.stopAnimation(true) }.clear()

                        // 根据【我】的性别决定显示哪个布局
                        // - 男性：显示男性布局（objFragmentLazy/ItemCpMaleBinding），支持多个 CP
                        // - 其它：显示女性布局（rankFragmentLazy/ItemCpFemaleBinding），只有一个 CP
                        val myGender = UserDataCenter.getAppUserInfo()?.sex ?: 1  // 1=男

                        // If there is no user info or no sex value, the value falls back to 1 and
                        // the male layout is used.
                        if (myGender == 1) {
                            // 我是男性：显示男性布局（CP 位置 1-4，数量取配置并限制在 1-4）
                            val myCpLimit =
                                JsonUtils.parseJsonObject(LitePalUtil.getStartSetting()?.cpConfig)
                                    ?.getIntValue("maleCpLimit") ?: 4
                            // The configured limit is clamped to the range 1 to 4. For example, 6
                            // becomes 4, 0 or a negative value becomes 1, and 3 stays 3. If the
                            // config cannot be parsed to an object, the limit is 4.
                            val maleCpLimit = max(min(myCpLimit, 4), 1)

                            // The container was emptied by removeAllViews above, so after this add
                            // it holds only the male layout.
                            val objbinding = activity.objFragmentLazy.value
                            activity.binding.rlMyCp.addView(objbinding.root, layoutParams)
                            // Both lists are indexed by slot number: index 0 is the current user
                            // and indexes 1 to 4 are CP slots.
                            val headPortraits = listOf(
                                objbinding.svPortrait0,
                                objbinding.svPortrait1,
                                objbinding.svPortrait2,
                                objbinding.svPortrait3,
                                objbinding.svPortrait4
                            )
                            val dressUps = listOf(
                                objbinding.svgaDressUp0,
                                objbinding.svgaDressUp1,
                                objbinding.svgaDressUp2,
                                objbinding.svgaDressUp3,
                                objbinding.svgaDressUp4
                            )

                            // 显示我的头像
                            activity.bindMyAvatar(headPortraits[0], dressUps[0])

                            // 动态渲染CP位置（位置1-4）
                            for (i in 1..4) {
                                // Example: with a limit of 2 and one entry in targetCp, slot 1
                                // gets targetCp[0], slot 2 gets null, and slots 3 and 4 go to the
                                // hiding branch.
                                if (i <= maleCpLimit) {
                                    // 在上限内，显示位置
                                    val cpVO = if (targetCp.size >= i) targetCp[i - 1] else null
                                    // Slot i maps to targetCp[i - 1]. Slots past the end of the
                                    // list receive null, and entries beyond the limit are never
                                    // shown.
                                    activity.bindCpAvatar(
                                        headPortraits[i],
                                        dressUps[i],
                                        cpVO
                                    )
                                } else {
                                    // 超出上限，隐藏该位置（花边、头像、佩戴、戒指）
                                    objbinding.let { binding ->
                                        val lace = when (i) {
                                            // i only runs from 1 to 4, so each of these lookups
                                            // resolves to a real view for that slot.
                                            1 -> binding.lace1
                                            2 -> binding.lace2
                                            3 -> binding.lace3
                                            4 -> binding.lace4
                                            else -> null
                                        }
                                        val portrait = when (i) {
                                            1 -> binding.svPortrait1
                                            2 -> binding.svPortrait2
                                            3 -> binding.svPortrait3
                                            4 -> binding.svPortrait4
                                            else -> null
                                        }
                                        val dress = when (i) {
                                            1 -> binding.svgaDressUp1
                                            2 -> binding.svgaDressUp2
                                            3 -> binding.svgaDressUp3
                                            4 -> binding.svgaDressUp4
                                            else -> null
                                        }
                                        val ring = when (i) {
                                            1 -> binding.ivRing1
                                            2 -> binding.ivRing2
                                            3 -> binding.ivRing3
                                            4 -> binding.ivRing4
                                            else -> null
                                        }
                                        // 隐藏花边、头像、佩戴、戒指
                                        lace?.visibility =
                                            android.view.View.INVISIBLE
                                        // INVISIBLE, not GONE, so each hidden slot keeps its space
                                        // in the layout and the visible slots stay in their
                                        // positions.
                                        portrait?.visibility =
                                            android.view.View.INVISIBLE
                                        dress?.visibility =
                                            android.view.View.INVISIBLE
                                        ring?.visibility =
                                            android.view.View.INVISIBLE
                                    }
                                }
                            }
                        } else {
                            // 女性布局（0-1个CP）
                            val binding = activity.rankFragmentLazy.value
                            // The female layout swaps the indexes: slot 1 holds the current user
                            // and slot 0 holds the CP.
                            activity.binding.rlMyCp.addView(binding.root, layoutParams)
                            val myPortrait = binding.svPortrait1
                            val myDressUp = binding.svgaDressUp1
                            val cpPortrait = binding.svPortrait0
                            val cpDressUp = binding.svgaDressUp0

                            // 显示我的头像
                            activity.bindMyAvatar(myPortrait, myDressUp)

                            // 显示CP用户头像（只有一个CP）
                            val cpVO = if (targetCp.isNotEmpty()) targetCp[0] else null
                            // Only the first myCp entry is shown. Any further entries are ignored
                            // in this layout.
                            activity.bindCpAvatar(
                                cpPortrait,
                                cpDressUp,
                                cpVO
                            )
                        }
                    }

                    // The list is cleared and then refilled, so it is replaced rather than
                    // appended to. A null targetList leaves it empty. This step runs even when the
                    // host activity is not a CPActivity.
                    owner.adapter.items.clear()
                    owner.adapter.addAll(cpTargetVO.targetList ?: emptyList())
                    (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishLoadMore()
                }
                // A null payload only ends the load-more state and leaves the current list and
                // header unchanged.
                if (cpTargetVO == null) {
                    (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishLoadMore()
                }
            }
            else -> {
                // A non-null cast: a null or differently typed dataObj throws here.
                val result = dataObj as CpActionResult
                var message: String? = null
                // success stays false and message stays null when result.result is null, which
                // leads most action types below to do nothing.
                var success = false

                // 检查错误码
                result.result?.let { r ->
                    success = r.success
                    // 错误码 0010：刷新列表后直接结束
                    if (r.errorCode == "0010") {
                        // Error code 0010 refreshes the list and returns from invoke, so none of
                        // the action-type handling below runs.
                        owner.refreshList()
                        return
                    }

                    // 根据错误码生成对应的提示消息
                    when (r.errorCode) {
                        "1001" -> message =
                            StringResUtils.getString(R.string.cp_error_self)
                        "1002" -> message =
                            StringResUtils.getString(R.string.cp_error_exists)
                    }

                    // 失败且有提示消息时，actionType 为 2 则追加一行提示
                    if (!success && !message.isNullOrEmpty()) {
                        // Example: error 1001 with action type 2 gives the cp_error_self text, a
                        // newline, then the cp_invite_failed text. Codes other than 1001 and 1002
                        // leave the message null.
                        if (result.actionType == 2) {
                            message += "\n" + StringResUtils.getString(R.string.cp_invite_failed)
                        }
                    }
                }

                // 处理不同操作类型的结果显示
                when (result.actionType) {
                    // Action type 2: an invite result.
                    2 -> {
                        // The default success text is used only when no error-code message was
                        // set. The activity is also flagged with pendingRefresh.
                        if (success && message.isNullOrEmpty()) {
                            message =
                                StringResUtils.getString(R.string.cp_invite_send) + "\n" +
                                StringResUtils.getString(R.string.cp_invite_pending)
                            // 标记 Activity 需要刷新
                            if (owner.activity is CPActivity) {
                                (owner.activity as CPActivity).pendingRefresh = true
                            }
                        }
                        val cpVo = result.cpVo
                        if (cpVo != null) {
                            // The dialog appears only when cpVo is present. Its title can be null
                            // on a failure whose error code has no mapped message.
                            CpResultDialog(
                                owner.requireActivity()
                            ).apply {
                                this.portraitBinder = CpResultDialogCallback(owner, cpVo)
                                this.isTopResult = success
                                this.title = message
                                show()
                            }
                        }

                        // 只有成功时才刷新列表
                        if (success) {
                            // The list is refreshed after the dialog is shown. Failed invites
                            // leave the list unchanged.
                            owner.refreshList()
                        }
                    }

                    // Action type 1: success refreshes the list and shows a toast. A failure shows
                    // a dialog only when there is both a message and a cpVo.
                    1 -> {
                        if (success) {
                            owner.refreshList()
                            showToast(R.string.cp_remove_success)
                        } else if (!message.isNullOrEmpty()) {
                            // 显示错误弹窗
                            result.cpVo?.let { cpVo ->
                                CpResultDialog(
                                    owner.requireActivity()
                                ).apply {
                                    this.portraitBinder = CpResultDialogCallback(owner, cpVo)
                                    this.isTopResult = false
                                    this.title = message
                                    show()
                                }
                            }
                        }
                    }

                    // Action type 3: on success, a confirm dialog that cannot be dismissed by
                    // cancelling is shown, and the list is refreshed. Failures show nothing.
                    3 -> {
                        if (success) {
                            val confirmDialog = CpConfirmDialog(owner.requireActivity())
                            confirmDialog.message =
                                StringResUtils.getString(R.string.add_forced_cp_waiting)
                            confirmDialog.cancelable = false
                            confirmDialog.show()

                            // 成功后刷新CP列表
                            owner.refreshList()
                        }
                    }

                    // Action type 4: on success, the list is refreshed and the activity is flagged
                    // with pendingRefresh. Action types not matched above are ignored.
                    4 -> {
                        if (success) {
                            // 成功后刷新CP列表
                            owner.refreshList()
                            // 标记 Activity 需要刷新
                            if (owner.activity is CPActivity) {
                                (owner.activity as CPActivity).pendingRefresh = true
                            }
                        }
                    }
                }
            }
        }
    }
}
