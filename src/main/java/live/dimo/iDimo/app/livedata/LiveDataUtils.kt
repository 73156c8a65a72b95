/*
 * Sets a MutableLiveData value directly when called on the main thread, and otherwise posts a
 * separate Handler task for each value, so a burst of values set from other threads is delivered
 * in full rather than collapsed to the last one, as LiveData.postValue would do.
 */
package live.dimo.iDimo.app.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    private var sMainHandler: Handler? = null

    /**
     * 丢掉历史,切换到主线程设置
     */
    private fun <T> postValue(
        data: MutableLiveData<T>,
        value: T?
    ) {
        if (sMainHandler == null) {
            sMainHandler = Handler(Looper.getMainLooper())
        }
        sMainHandler?.post {
            data.value = value
        }
    }

    /**
     * 丢掉历史
     */
    fun <T> setValue(data: MutableLiveData<T>, value: T?) {
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            data.value = value
        } else {
            postValue(data, value)
        }
    }

}
