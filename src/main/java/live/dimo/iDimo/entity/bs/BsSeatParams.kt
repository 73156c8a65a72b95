/*
 * Holds an optional, mutable list of BsSeat entries that stays null until assigned.
 */
package live.dimo.iDimo.entity.bs

class BsSeatParams {
    var seats: MutableList<BsSeat>? = null
}
