package handler

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.ui.main.UserAreaActivity
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel

/**
 * Shared handler object; [kind] picks the step and [owner] is the screen or view model it serves.
 * Kind 14: a tapped row of UserAreaActivity's area list; kind 15: WebViewActivity's pull to
 * refresh; kind 22: UserAreaViewModel's area selection answered from its cached response.
 * Kinds 16 and 17: Play's update info handed to MainActivity's update callback ([owner]); kinds 19
 * and 20: a step of MainViewModel's popup requests, done by the function object [owner].
 */
class ItemClickHandler(private val owner: Any, private val kind: Int) :
    OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe<Any>,
    OnSuccessListener<Any>, Function<Any, ObservableSource<Any>> {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            14 -> (owner as UserAreaActivity).adapter.onSelect?.invoke(position)
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun onRefresh() {
        when (kind) {
            15 -> (owner as WebViewActivity).reloadPage()
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            22 -> {
                val cached = (owner as UserAreaViewModel).cachedResponse
                if (cached != null) emitter.onNext(cached)
                emitter.onComplete()
            }
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            16, 17 -> @Suppress("UNCHECKED_CAST") (owner as (Any) -> Any?).invoke(value)
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        19, 20 -> (owner as (Any?) -> Any?).invoke(value) as ObservableSource<Any>
        else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
    }
}
