package floating

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits [index] (the list scene to load) once, then completes; [kind] names the call site. */
class IndexedSource(private val index: Int, private val kind: Int) : ObservableOnSubscribe<Int> {

    override fun subscribe(emitter: ObservableEmitter<Int>) {
        emitter.onNext(index)
        emitter.onComplete()
    }
}
