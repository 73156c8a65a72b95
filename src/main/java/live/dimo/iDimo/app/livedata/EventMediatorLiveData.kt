/*
 * A MediatorLiveData whose observers get values only while their owner is started, with earlier
 * values queued, and whose postValue delivers every value rather than only the latest.
 */
package live.dimo.iDimo.app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class EventMediatorLiveData<T> : MediatorLiveData<T>() {
    override fun observe( owner: LifecycleOwner,  observer: Observer<in T>) {
        LiveEventObserver.bind(this, owner, observer)
    }

    override fun postValue(value: T?) {
        LiveDataUtils.setValue(this, value)
    }
}
