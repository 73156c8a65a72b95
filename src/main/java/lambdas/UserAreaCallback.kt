package lambdas

import androidx.lifecycle.Observer
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.AreaVO
import live.dimo.iDimo.ui.main.UserAreaActivity
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel

/**
 * The area choice during login. On UserAreaActivity: kind 0 shows the loaded areas (the one the
 * screen was opened with, if any, preselected), kind 1 marks a tapped row. In UserAreaViewModel:
 * the result of the area selection and union login (kind 11), or its error (kind 12); either way
 * the confirm button comes back first.
 */
class UserAreaCallback private constructor(
    private val kind: Int,
    private val owner: Any,
    private val finishAction: (() -> Unit)?,
) : (Any?) -> Unit, Observer<List<AreaVO>?> {

    constructor(activity: UserAreaActivity, kind: Int) : this(kind, activity, null)

    @Suppress("UNUSED_PARAMETER")
    constructor(invitedAreaId: Int, finishAction: () -> Unit, viewModel: UserAreaViewModel) :
        this(11, viewModel, finishAction)

    constructor(finishAction: () -> Unit, viewModel: UserAreaViewModel) : this(12, viewModel, finishAction)

    override fun onChanged(areas: List<AreaVO>?) {
        invoke(areas)
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as UserAreaActivity
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setList(value as List<AreaVO>?)
                val preset = activity.adapter.data.indexOfFirst { it.id == activity.inviterAreaId }
                if (preset >= 0) activity.selectArea(preset)
            }
            1 -> (owner as UserAreaActivity).selectArea(value as Int)
            11 -> {
                finishAction?.invoke()
                // signed in: the same end as the other logins (store the user, open register or home)
                LoginBaseViewModel().handleLoginResponse(value as BaseResponseWrapper<*>)
            }
            12 -> {
                finishAction?.invoke()
                (owner as UserAreaViewModel).loginUnionApi.rxErrorHandler.handlerFactory.handleError(value as Throwable)
            }
            else -> throw IllegalArgumentException("UserAreaCallback kind $kind")
        }
    }
}
