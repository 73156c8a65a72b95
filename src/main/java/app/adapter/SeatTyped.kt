package app.adapter

/**
 * A seat grid adapter that knows the seat layout it was built for (the room's seat count).
 */
interface SeatTyped {
    fun seatType(): Int
}
