package live.dimo.iDimo.ui.message.vm

import com.jess.arms.vm.BaseViewModel
import io.reactivex.disposables.Disposable
import eventbus.EventBus
import io.rong.imkit.manager.UnReadMessageManager
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.common.WebPath
import livedata.ObservableLiveData

class MainMessageViewModel : BaseViewModel() {

    private val userApi by lazy {
        RequestUtil.obtainService(UserApi::class.java)
    }

    private val promotionLazy by lazy {
        RequestUtil.obtainService(CommonApi::class.java)
    }

    val noticeSubject by lazy { ObservableLiveData<Any?>() }

    private val eventBus = EventBus()

    var disposable: Disposable? = null

    /**
     * Unread counts go into noticeSubject, the same LiveData the loaders below fill, so observers
     * receive either a count or a list.
     */
    private val unreadObserver by lazy {
        UnReadMessageManager.IUnReadMessageObserver { count ->
            noticeSubject.value = count
        }
    }

    var conversationList: ArrayList<Any>? = null

    var webPath: WebPath? = null

    /**
     * 推荐导流用户
     */
    fun loadPromotionUsers() {
        // A failed request emits null so observers still get a value and can clear their view.
        e(userApi.promotionUserList(0).compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ noticeSubject.value = it }, { noticeSubject.value = null }))
    }

    /**
     * 聊天推荐用户
     */
    fun loadRecommendations() {
        e(userApi.recommendImList().compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ noticeSubject.value = it }, { noticeSubject.value = null }))
    }

    /**
     * The subscription is disposed and dropped, and the observer is removed from the
     * UnReadMessageManager singleton so it stops writing into this cleared ViewModel.
     */
    override fun onCleared() {
        disposable?.dispose()
        disposable = null
        super.onCleared()
        UnReadMessageManager.getInstance().removeForeverObserver(unreadObserver)
    }
}
