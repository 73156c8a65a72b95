package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.MultiClickListener
import app.netty.LazyFactory
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.databinding.DialogFirstChatBinding
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.user.AppUserInfoFriendly

/**
 * The first-chat dialog: the task's reward prizes ([items], for the tasks [taskIds]) and, when
 * users are offered, a one-click say-hi to them. With no users the button takes the reward
 * (onSelected gets the task ids) and closes the dialog.
 */
class ListHost(
    val activity: Activity,
    val items: List<LevelGiftPrize>,
    val taskIds: List<Long>
) : BaseDialog(activity) {

    /** The users the say-hi goes to. */
    class UserHolder {
        val users = ArrayList<AppUserInfoFriendly>()
    }

    lateinit var binding: DialogFirstChatBinding

    val userHolder = UserHolder()

    var onSelected: ((Any?) -> Any?)? = null

    /** Hears the user codes a say-hi is sent to. */
    var messageListener: ((List<Int>) -> Unit)? = null

    var subscription: Disposable? = null

    private val rewardAdapter = lazy { LazyFactory(this, 11).invoke() }

    override fun createView(): View {
        binding = DialogFirstChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindData() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rcyViewReward.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyViewReward.adapter = rewardAdapter.value as RecyclerView.Adapter<*>
        val sayHi = MultiClickListener(6, this, binding)
        binding.tvSayHi.setOnClickListener { view ->
            if (userHolder.users.isEmpty()) {
                onSelected?.invoke(taskIds)
                dismiss()
            } else sayHi.onClick(view)
        }
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        super.onDetachedFromWindow()
    }
}
