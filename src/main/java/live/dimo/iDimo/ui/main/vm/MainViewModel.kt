/*
 * Drives the main screen's popups and timers: it checks kingdom invites, queues popups across
 * calls and runs delayed Rx chains whose results go to MainPopupAction and MainCallback handlers.
 * dispatchPendingPops keeps an insertion-ordered queue in pendingPopData that persists between
 * calls. It shows at most one recognised popup per call and leaves later entries for the next
 * call. onCleared removes the unread-message observer held lazily in unreadMessageObserver.
 */
package live.dimo.iDimo.ui.main.vm

import stack.ActivityStack
import android.app.Activity
import android.content.Intent
import action.DialogActionHandler
import lambdas.ForwardingConsumer
import lambdas.GameJoinConsumer
import callbacks.MainCallback
import callbacks.MainPopupAction
import com.jess.arms.vm.BaseViewModel
import dispatch.DispatchLambda
import factory.LazyValueFactory
import handler.ItemClickHandler
import io.rong.imkit.manager.UnReadMessageManager
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import app.dialog.KingdomDialog
import kingdom.KingdomTypeDialog
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.common.UpdateInfo
import live.dimo.iDimo.entity.kingdom.KingdomShare
import livedata.ObservableLiveData
import org.simple.eventbus.EventBus
import ok.PrefsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ui.UserShareSender
import state.StateHolder

class MainViewModel : BaseViewModel() {

    /**
     * Each API is created on first access through LazyValueFactory; of the three, only kingdomApi
     * is cast to a concrete type.
     */
    private val taskApi by lazy { LazyValueFactory(22).invoke() }
    private val configApi by lazy { LazyValueFactory(24).invoke() }
    private val kingdomApi: KingdomApi by lazy { LazyValueFactory(23).invoke() as KingdomApi }

    val unreadLiveData = ObservableLiveData<Int>()

    /** The update offer (sign-in answer) still waiting on the user; cleared once it is resolved. */
    var pendingUpdate: UpdateInfo? = null

    /** Popups to queue on the main screen, keyed like dispatchPendingPops' popData. */
    val resultLiveData = ObservableLiveData<HashMap<String, Any?>>()

    private val pendingTimer = StateHolder()
    private var pendingPopData: LinkedHashMap<String, Any?>? = null
    /**
     * Created lazily from MainCallback. onCleared reads its value, which builds it if it was never
     * used, before removing it from UnReadMessageManager.
     */
    val unreadMessageObserver = lazy(MainCallback(this, 4))

    /**
     * Runs only for a signed-in user. The invite flag is true if the intent carries invited=true
     * or the stored user is invited. When the code_king preference is set and the user is not
     * invited, the call returns without a request. For example, code_king true with both flags
     * false skips the request, while invited=true in the intent still fetches the config. The
     * BooleanRef and the intent are handed to the success consumer.
     */
    fun checkKingdomInvite(intent: Intent?) {
        if (UserDataCenter.appUserInfo == null) return
        val isInvitedIntent = intent?.takeIf { it.hasExtra("invited") }?.getBooleanExtra("invited", false) ?: false
        val isInvited = Ref.BooleanRef()
        isInvited.element = isInvitedIntent || (UserDataCenter.appUserInfo?.invited ?: false)

        if (PrefsManager.getInstance().preferences.getBoolean("code_king", false) && !isInvited.element) return
        e(
            kingdomApi.getConfig()
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe(
                    ForwardingConsumer(DispatchLambda(3, isInvited, intent), 7),
                    kingdomApi.onError
                )
        )
    }

    /**
     * After the given number of seconds the timer emits once on the IO scheduler, and
     * GameJoinConsumer receives it along with the same seconds value.
     */
    fun startCountdown(seconds: Long) {
        e(
            Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ForwardingConsumer(GameJoinConsumer(this, seconds, 0), 5))
        )
    }

    /**
     * New popData is merged into the pending queue. Entries are then taken in insertion order, and
     * each is removed before it is handled, so an entry whose handler returns early or carries the
     * wrong data type is dropped. The first entry with a recognised key shows its popup and stops
     * the loop, while unknown keys are removed and skipped. Example: with an empty queue, popData
     * {taskJoin, popDraw} handles taskJoin and leaves popDraw; a later call with no popData shows
     * popDraw after 2 seconds.
     */
    fun dispatchPendingPops(activity: Activity? = null, popData: HashMap<String, Any?>? = null) {
        if (!popData.isNullOrEmpty()) {
            if (pendingPopData == null) pendingPopData = LinkedHashMap()
            pendingPopData?.putAll(popData)
        }

        val dataMap = pendingPopData ?: return

        val iterator = dataMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val flag = entry.key
            val data = entry.value

            iterator.remove() // 处理完一个就移除

            when (flag) {
                "popDraw" -> {
                    // The delay is 2 seconds when the call only replays the queue, and none when
                    // new data arrived with it.
                    val delay = if (popData.isNullOrEmpty()) 2L else 0L
                    e(
                        Observable.just(1)
                            .delay(delay, TimeUnit.SECONDS)
                            .observeOn(Schedulers.io())
                            .flatMap(ItemClickHandler(MainPopupAction(this, 1), 19))
                            .compose(RxUtils.rxSchedulerIoToMain())
                            .subscribe(
                                ForwardingConsumer(MainPopupAction(this, 2), 0),
                                ForwardingConsumer(MainPopupAction(this, 3), 1)
                            )
                    )
                    break // 弹窗逻辑通常互斥，找到就退出
                }

                "taskJoin" -> {
                    // Sets the task join popup lock and posts "1" on the pop_status tag.
                    TaskService.getInstance().joinPopLock = true
                    EventBus.getDefault().post("1", "pop_status")
                    break
                }

                "kingdomInfo" -> {
                    // With no top activity the method returns here and skips the empty-queue
                    // cleanup below.
                    val activityStack = ActivityStack.getInstance().topActivity() ?: return
                    if (data is Int) {
                        val dialog = KingdomTypeDialog(activityStack, data)
                        dialog.listener = MainCallback(this, 1)
                        dialog.show()
                    }
                    break
                }

                else -> {
                    // Any key beginning with kingdomShare is handled here, so several share
                    // entries can wait in the queue under distinct keys. The activity passed in is
                    // preferred over the top one.
                    if (flag != null && flag.startsWith("kingdomShare")) {
                        val targetActivity = activity ?: ActivityStack.getInstance().topActivity() ?: return
                        if (data is KingdomShare) {
                            val kingdomDialog = KingdomDialog(data, targetActivity)
                            kingdomDialog.actionHandler = DialogActionHandler(7)
                            kingdomDialog.listener = MainCallback(this, 2)
                            kingdomDialog.show()
                        }
                        break
                    }
                }
            }
        }

        // Drops the drained queue so that the next call with no popData returns at the elvis
        // check.
        if (dataMap.isEmpty()) {
            pendingPopData = null
        }
    }

    /**
     * Waits one second, runs MainPopupAction's step on IO and hands its result to another
     * MainPopupAction on the main thread.
     */
    fun showDelayedPopup() {
        e(
            Observable.just(1)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap(ItemClickHandler(MainPopupAction(this, 0), 20))
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe(
                    ForwardingConsumer(MainPopupAction(this, 5), 6)
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // 访问 UserShareSender 的延迟实例字段
        UserShareSender.instanceLazy
        // 移除未读消息监听
        UnReadMessageManager.getInstance().removeForeverObserver(
            unreadMessageObserver.value as UnReadMessageManager.IUnReadMessageObserver
        )
    }
}
