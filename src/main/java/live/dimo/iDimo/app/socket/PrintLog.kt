/*
 * Records socket message lines for a debug dialog, grouping them into one dialog item per msgId.
 * addData parses each line's JSON to find its msgId. It appends the line with a millisecond
 * timestamp to the matching item, or adds a new item. addLogView places a "TCP日志" label on the
 * screen that opens the dialog over the same list. onResult clears the list when the dialog closes
 * without submitting. release clears the list, dismisses the dialog and drops the singleton. Each
 * change refreshes an open dialog on its host's UI thread.
 */
package live.dimo.iDimo.app.socket

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback4.CallbackDispatcher
import app.dialog.DataSelectDialog
import app.dialog.DialogItem
import density.DensityUtils
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.IncludeFloatViewBallBinding
import java.text.SimpleDateFormat
import java.util.Date

class PrintLog {

    /**
     * While this is false, addData, addLogView and release return at once.
     */
    private val openLog: Boolean = true
    private var dialog: DataSelectDialog? = null
    /**
     * The dialogs receive this same list instance, so additions and clears here appear in an open
     * dialog after its refresh.
     */
    private val dataList: MutableList<DialogItem> by lazy { mutableListOf<DialogItem>() }
    private val format: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS") }

    companion object {
        @Volatile
        private var printLog: PrintLog? = null

        @JvmStatic
        fun onResult(logDialog: DataSelectDialog, isSubmit: Boolean) {
            if (!isSubmit) {
                // Closing without submitting discards every recorded line, and the open dialog is
                // redrawn empty.
                getInstance().dataList.clear()
                //刷新弹框列表
                logDialog.host.runOnUiThread { logDialog.refresh() }
            }
        }

        /** Opens the dialog of the recorded lines over [activity]; addData then refreshes it. */
        @JvmStatic
        fun showLogDialog(printLog: PrintLog, activity: Activity, view: android.view.View?) {
            val logDialog = DataSelectDialog(activity, printLog.dataList)
            logDialog.listHelper = CallbackDispatcher(logDialog, 8)
            logDialog.show()
            // Storing the dialog lets later addData calls refresh it.
            printLog.dialog = logDialog
        }

        fun getInstance(): PrintLog = printLog ?: synchronized(this) {
            printLog ?: PrintLog().also { printLog = it }
        }
    }

    fun addData(data: String, type: Int = 0) {
        if (!openLog) return
        // The msgId key of this parsed map is what groups sent and received lines together.
        val dataMap = JsonUtils.parseObject(data, HashMap::class.java)
        val time = format.format(Date(System.currentTimeMillis()))
        dataList.forEach {
            // Example: a sent line and then a received line with the same msgId end up in one item
            // as "发送(t1):…\n接收(t2):…", where type 0 marks sent and any other value marks received.
            if (it.selValue == dataMap!!["msgId"]) {
                it.msg += "\n" + (if (type == 0) "发送($time):" else "接收($time):") + data
                //刷新弹框列表
                dialog?.let { logDialog ->
                    logDialog.host.runOnUiThread { logDialog.refresh() }
                }
                // Only the first item with a matching msgId is extended, and no new item is added.
                return
            }
        }
        dataList.add(
            DialogItem(
                selValue = dataMap!!["msgId"],
                msg = (if (type == 0) "发送($time):" else "接收($time):") + data,
            )
        )
        //刷新弹框列表
        dialog?.let { logDialog ->
            logDialog.host.runOnUiThread { logDialog.refresh() }
        }
    }

    fun addLogView(activity: Activity, rootView: ViewGroup) {
        if (!openLog) return
        val textView = TextView(activity)
        textView.text = "TCP日志"
        textView.textSize = 22f
        textView.setBackgroundColor(textView.resources.getColor(R.color.color_F2D022))
        DensityUtils.dp2px(activity, 12f).let {
            textView.setPadding(it, it / 2, it, it / 2)
        }
        val view =
            IncludeFloatViewBallBinding.inflate(activity.layoutInflater)
        //移除其他控件只保留移动布局
        view.root.removeView(view.ivImage)
        view.root.addView(textView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                // The label sits 160dp below the top of the floating layout, which is itself
                // aligned to the bottom of rootView.
                it.topMargin = DensityUtils.dp2px(activity, 160f)
            })
        textView.setOnClickListener {
            val logDialog = DataSelectDialog(activity, getInstance().dataList)
            logDialog.listHelper = CallbackDispatcher(logDialog, 8)
            logDialog.show()
            // Keeping the dialog opened from the label lets addData refresh it while it is shown.
            dialog = logDialog
        }
        rootView.addView(view.root,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            })
    }

    fun release() {
        if (!openLog) return
        dataList.clear()
        dialog?.dismiss()
        dialog = null
        // Clearing the singleton means the next getInstance starts with an empty list and no
        // dialog.
        printLog = null
    }
}
