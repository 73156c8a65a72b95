package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserApi

/**
 * Settings and account cancellation: the shown cache size and the user requests (logout, delete account).
 */
class SettingViewModel : BaseViewModel() {
    /** Text of the cache size row. */
    val displayText = lazy { MutableLiveData<String>() }
    private val userApi by lazy { UserApi() }

    fun api(): UserApi = userApi
}
