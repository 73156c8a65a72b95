package livedata

import androidx.lifecycle.Observer

/** An observer of a StateLiveData. */
interface StateObserver<T> : Observer<T>
