package live.dimo.iDimo.ui.message.vm

import com.jess.arms.vm.BaseViewModel
import io.reactivex.disposables.Disposable
import io.rong.imkit.model.NoticeContent
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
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

    val noticeSubject by lazy { ObservableLiveData<NoticeContent?>() }

    /** The recommended users above the conversations (streamers: the promotion users). */
    val recommendUsers = ObservableLiveData<List<AppUserInfoFriendly>?>()

    /** The unread count of the system conversations. */
    val unreadCount = ObservableLiveData<Int>()

    /** The one-click say-hi users to offer (FIRST_SAY_HI task). */
    val sayHiUsers = ObservableLiveData<List<AppUserInfoFriendly>>()

    val model: UserApi
        get() = userApi

    val commonApi: CommonApi
        get() = promotionLazy

    var sayHiDisposable: Disposable? = null

    /** Set when a load of the conversations ended (true: loaded). */
    val eventBus = ObservableLiveData<Any?>()

    var disposable: Disposable? = null

    /**
     * Unread counts of the system conversations go into unreadCount.
     */
    val unreadObserver by lazy {
        UnReadMessageManager.IUnReadMessageObserver { count ->
            unreadCount.postValue(count)
        }
    }

    var conversationList: ArrayList<Any>? = null

    var webPath: WebPath? = null

    /**
     * 推荐导流用户
     */
    fun loadPromotionUsers(page: Int = 1, headerList: MutableList<AppUserInfoFriendly>? = null) {
        // A failed request emits null so observers still get a value and can clear their view.
        e(userApi.promotionUserList(page).compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({
                val users = it.data?.list.orEmpty()
                if (headerList == null) {
                    recommendUsers.value = users
                } else {
                    headerList.addAll(users)
                    recommendUsers.value = ArrayList(headerList)
                }
            }, { recommendUsers.value = null }))
    }

    /**
     * 聊天推荐用户
     */
    fun loadRecommendations() {
        e(userApi.recommendImList().compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ recommendUsers.value = it.data }, { recommendUsers.value = null }))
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

    /**
     * Offers the users of a one-click say-hi ([taskId] is the FIRST_SAY_HI task) when there are any.
     */
    fun showOneClickSayHi(taskId: String, result: BaseResponseWrapper<List<AppUserInfoFriendly>>) {
        val users = result.data
        if (result.success && !users.isNullOrEmpty()) {
            sayHiUsers.value = users
        }
    }
}
