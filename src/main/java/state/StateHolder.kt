package state

/**
 * A mutable slot for one piece of screen state.
 */
class StateHolder {
    var value: Any? = null
}
