package live.dimo.iDimo.ui.main.vm

import com.jess.arms.vm.BaseViewModel
import factory.LazyValueFactory
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import livedata.ObservableLiveData

/**
 * Registration page state: observable gender and avatar, the upload and save results, plus APIs
 * created on first use.
 */
class RegisterInfoViewModel : BaseViewModel() {
    private val configApi by lazy { LazyValueFactory(25).invoke() }
    private val countryApi by lazy { LazyValueFactory(26).invoke() }
    val userApiLazy = lazy { LazyValueFactory(27).invoke() as UserApi }

    /** The requests of the login flow (registration before the account is signed in). */
    val loginUnionApiLazy = lazy { LazyValueFactory(29).invoke() as LoginUnionApi }

    /** The uploaded avatar's path, set once its upload ends. */
    val avatarPath = ObservableLiveData<String>()

    /** The answer of the profile save. */
    val saveMyInfoLiveData = ObservableLiveData<SaveMyInfoResp>()

    /** The kingdom prizes shown to a new account after registering. */
    val kingdomPrizeLazy = lazy { ObservableLiveData<List<LevelGiftPrize>>() }

    val genderLiveData = ObservableLiveData<Int>()
    val avatarLiveData = ObservableLiveData<HashMap<String, String>>()
    private val commonApi by lazy { LazyValueFactory(28).invoke() }
}
