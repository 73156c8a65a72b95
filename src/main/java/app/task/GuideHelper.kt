package app.task

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.GiftPrizeSimpleAdapter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.databinding.GuidePrizeBinding
import live.dimo.iDimo.entity.common.TaskType
import java.lang.ref.WeakReference

/**
 * The task guide: when the server says a task's prompt is still due (TaskService.taskPopStatus
 * true for its id), a bubble with the task's prizes (TaskService.prizeData) is shown under the
 * view the task is about. Confirming records the prompt as shown (task/updatePopStatus), makes the
 * task the current one and runs the caller's follow-up.
 */
object GuideHelper {

    /** The same helper, for callers that reach it through an instance. */
    @JvmStatic
    val instance: GuideHelper
        get() = this

    private var current: TaskType? = null
    private var popup: PopupWindow? = null
    private var host: WeakReference<Activity>? = null

    /** The task the user last accepted from a guide, or null. */
    @JvmStatic
    fun currentTask(): TaskType? = current

    /** Makes [activity] the guide's screen; a guide still open over another screen is closed. */
    @JvmStatic
    fun attach(activity: Activity) {
        if (host?.get() !== activity) dismiss()
        host = WeakReference(activity)
    }

    @JvmStatic
    fun show(view: View, activity: Activity, task: TaskType, callback: (() -> Unit)?) =
        showGuide(view, activity, task, callback)

    @JvmStatic
    fun showGuide(view: View, activity: Activity, task: TaskType, callback: (() -> Unit)?) {
        val key = task.taskId.toString()
        val status = TaskService.instance.taskPopStatus ?: return
        if (status[key] != true || activity.isFinishing || popup?.isShowing == true) return
        attach(activity)
        val binding = GuidePrizeBinding.inflate(activity.layoutInflater)
        val adapter = GiftPrizeSimpleAdapter()
        binding.rcyView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyView.adapter = adapter
        adapter.setList(TaskService.instance.prizeData?.get(key).orEmpty())
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.tvConfirm.setOnClickListener {
            status[key] = false
            TaskService.instance.updatePopStatus(task.taskId)
            current = task
            window.dismiss()
            callback?.invoke()
        }
        window.setOnDismissListener { if (popup === window) popup = null }
        popup = window
        window.showAsDropDown(view, 0, 0, Gravity.CENTER_HORIZONTAL)
    }

    private fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
