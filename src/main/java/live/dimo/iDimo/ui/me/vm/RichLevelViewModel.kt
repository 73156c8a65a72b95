package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import io.reactivex.Observable
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.rich.LevelRichVO
import java.util.concurrent.TimeUnit

/**
 * The wealth level (level/myRich) with its benefits and tasks; the gift panel shows the same level.
 */
class RichLevelViewModel : BaseViewModel() {
    private val api by lazy { RichCharmGiftTaskApi() }
    /** The own wealth level. */
    val levelLiveData = MutableLiveData<Any?>()
    /** Same data as [levelLiveData]. */
    val richLiveData: MutableLiveData<Any?> get() = levelLiveData
    val richLevelInfo: MutableLiveData<Any?> get() = levelLiveData
    val benefitsLiveData = MutableLiveData<Any?>()
    val levelListLiveData = MutableLiveData<Any?>()
    val taskLiveData = MutableLiveData<Any?>()

    fun api(): RichCharmGiftTaskApi = api

    fun richApi(): RichCharmGiftTaskApi = api

    /** Loads the own level after [delay] ms. */
    fun loadLevel(delay: Long) {
        addDisposable(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap { api.myRich() }
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) levelLiveData.value = it.data as LevelRichVO?
                    else showToast(it.errorMessage)
                }, api.onError)
        )
    }

    fun loadRichLevel(delay: Long) = loadLevel(delay)
}
