package livedata

import androidx.lifecycle.MutableLiveData

/** The app's observable value holder: a MutableLiveData. */
open class ObservableLiveData<T> : MutableLiveData<T>()
