package app.counter

/**
 * A running sum of Long values (app.callback4.CallbackDispatcher kind 27 adds each value to
 * [total] and hands the accumulator on).
 */
class LongAccumulator {
    var total: Long = 0L
}
