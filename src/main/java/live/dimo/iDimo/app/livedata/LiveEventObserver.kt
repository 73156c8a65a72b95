/*
 * Passes LiveData values to an observer only while its lifecycle owner is at least STARTED,
 * queuing values that arrive earlier and replaying them in order on ON_START or ON_RESUME. bind
 * creates the bridge, which registers itself with the owner's lifecycle and as a forever observer
 * of the LiveData, so the caller keeps no reference to it. ON_DESTROY removes both registrations
 * and empties the queue.
 */
package live.dimo.iDimo.app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.util.Vector

class LiveEventObserver<T>(
    private var liveData: LiveData<T>? = null,
    private var owner: LifecycleOwner? = null,
    private var observer: Observer<in T>? = null
) : LifecycleObserver, Observer<T> {

    /**
     * 未激活时暂存的数据
     */
    private val mPendingData: Vector<T> = Vector()

    init {
        owner?.lifecycle?.addObserver(this)
        // observeForever hands over any value that is already set at once, so binding either
        // delivers that value or queues it.
        liveData?.observeForever(this)
    }

    private fun isActive(): Boolean {
        return owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
    }

    override fun onChanged(value: T) {
        if (isActive()) {
            observer?.onChanged(value)
        } else {
            mPendingData.addElement(value)
        }
    }

    companion object {
        fun <T> bind(
            liveData: LiveData<T>?,
            owner: LifecycleOwner?,
            observer: Observer<in T>?
        ) {
            if (owner == null || owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            LiveEventObserver(liveData, owner, observer)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveData?.removeObserver(this)
        liveData = null
        owner?.lifecycle?.removeObserver(this)
        owner = null
        mPendingData.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (this.owner != owner) {
            return
        }
        if (Lifecycle.Event.ON_START == event || Lifecycle.Event.ON_RESUME == event) {
            for (e in mPendingData) {
                observer?.onChanged(e)
            }
            mPendingData.clear()
        }
    }
}
