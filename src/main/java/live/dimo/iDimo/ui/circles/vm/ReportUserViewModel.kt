/*
 * Holds a report API client created on first use, plus observable complaint types and a report
 * result for observers.
 */
package live.dimo.iDimo.ui.circles.vm

import com.jess.arms.vm.BaseViewModel

import livedata.ObservableLiveData
import live.dimo.iDimo.entity.home.ComplainType

import live.dimo.iDimo.api.network.ReportApi

class ReportUserViewModel : BaseViewModel() {

    val reportApi: ReportApi by lazy {
        ReportApi()
    }

    val reasonState = ObservableLiveData<List<ComplainType>>()

    val resultState = ObservableLiveData<Any>()
}
