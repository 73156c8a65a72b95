package homepage

/**
 * A failed tick of the home floating-ball polling ([kind] 0): the error is printed and the ball
 * keeps its last room.
 */
class PollingErrorCallback(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as? Throwable)?.printStackTrace()
        return Unit
    }
}
