package live.dimo.iDimo.ui.circles.vm

import com.jess.arms.vm.BaseViewModel

import livedata.ObservableLiveData

import live.dimo.iDimo.api.network.ReportApi

/**
 * Holds the report client and state; it makes no requests itself.
 */
class ReportUserViewModel : BaseViewModel() {

    val reportApi: Lazy<ReportApi> = lazy {
        ReportApi(app)
    }

    val reasonState = ObservableLiveData<Any>()

    val resultState = ObservableLiveData<Any>()
}
