package app.ui.listener

/**
 * Runs a callback without arguments wherever a one-argument function is expected (for example a
 * doFinally step); the argument is not used. [kind] tells the call sites apart.
 */
class CallbackWrapper(private val callback: () -> Unit, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        callback()
        return Unit
    }
}
