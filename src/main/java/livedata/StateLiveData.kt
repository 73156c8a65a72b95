package livedata

/** A live value that reports each state change to its observers (StateObservers among them). */
open class StateLiveData<T> : ObservableLiveData<T>()
