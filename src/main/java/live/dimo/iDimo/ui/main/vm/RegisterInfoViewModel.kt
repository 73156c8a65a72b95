package live.dimo.iDimo.ui.main.vm

import com.jess.arms.vm.BaseViewModel
import factory.LazyValueFactory
import livedata.ObservableLiveData

/**
 * Registration page state: observable gender and avatar, plus APIs created on first use.
 */
class RegisterInfoViewModel : BaseViewModel() {
    private val configApi by lazy { LazyValueFactory(25).invoke() }
    private val countryApi by lazy { LazyValueFactory(26).invoke() }
    private val userApi by lazy { LazyValueFactory(27).invoke() }

    val genderLiveData = ObservableLiveData<Int>()
    val avatarLiveData = ObservableLiveData<HashMap<String, String>>()
    private val commonApi by lazy { LazyValueFactory(28).invoke() }
}
