/*
 * Lets the user file a report: it reads busId and pageType from the launching intent, lists the
 * complaint reasons fetched for that pageType, and submits the chosen reason with the typed text.
 * Fetched reasons are written to reasonState, whose observer in g() refills the adapter, and the
 * submit outcome goes to resultState, which shows it as a toast. mAdapter is assigned in a(), so
 * the observers and the click handler depend on a() having run first.
 */
package live.dimo.iDimo.ui.circles

import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseActivity
import complain.ComplaintTypeAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityReportUserBinding
import live.dimo.iDimo.entity.aRequest.ComplainSubmitReq
import live.dimo.iDimo.entity.home.ComplainType
import live.dimo.iDimo.ui.circles.vm.ReportUserViewModel
import com.gyf.immersionbar.ImmersionBar

class ReportUserActivity : BaseActivity<ActivityReportUserBinding, ReportUserViewModel>() {
    /**
     * Both ids fall back to -1 when the intent lacks the extra, and are sent unchanged as busId
     * and busType in the request.
     */
    private var busId = -1
    private var pageType = -1
    lateinit var mAdapter: ComplaintTypeAdapter

    override fun a() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            titleBar(this@ReportUserActivity.c.layoutTitle.root)
            init()
        }
        c.layoutTitle.commonTitle.text = resources.getString(R.string.Report)
        busId = intent?.getIntExtra("busId", -1) ?: -1
        pageType = intent?.getIntExtra("pageType", -1) ?: -1
        c.rcyView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter = ComplaintTypeAdapter(R.layout.item_complain_type, null)
            // -1 marks "nothing selected"; the confirm branch returns early while it holds.
            mAdapter.selectedPosition = -1
            it.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                val num = mAdapter.selectedPosition
                mAdapter.selectedPosition = num
                mAdapter.notifyItemChanged(num)
                mAdapter.selectedPosition = position
                mAdapter.notifyItemChanged(position)
            }
        }
        c.editInput.doAfterTextChanged { }
        // Load the complaint reasons for this page type
        d.addDisposable(
            d.reportApi.listTypes(pageType)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { }
                .subscribe({ d.reasonState.value = it.data ?: emptyList() }, d.reportApi.onError)
        )
    }

    override fun g() = d.run {
        reasonState.observe(this@ReportUserActivity) { result ->
            mAdapter.data.clear()
            mAdapter.data.addAll(result)
            mAdapter.notifyDataSetChanged()
        }
        resultState.observe(this@ReportUserActivity) {
            Toast.makeText(this@ReportUserActivity, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    @OnViewClick(R.id.btConfirm, R.id.ic_back)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.btConfirm -> {
                if (mAdapter.selectedPosition == -1) return
                val select = mAdapter.data[mAdapter.selectedPosition] as ComplainType
                val req = ComplainSubmitReq(
                    complainText = c.editInput.text?.toString()?.trim()?.toString() ?: "",
                    busId = busId,
                    busType = pageType,
                    complainType = select.value
                )
                // The button stays disabled until the request has finished
                view.isClickable = false
                // A successful response posts the localized success string, and a failed one posts
                // the server's errorMessage, which the resultState observer shows as a toast.
                d.addDisposable(
                    d.reportApi.submit(req)
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally { view.isClickable = true }
                        .subscribe({ d.resultState.value = if (it.success) getString(R.string.success) else it.errorMessage }, d.reportApi.onError)
                )
            }
            R.id.ic_back -> finish()
        }
    }
}
