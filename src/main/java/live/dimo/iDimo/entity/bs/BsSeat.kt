/*
 * Mutable seat record holding a user id, seat number and preparation status, all nullable.
 */
package live.dimo.iDimo.entity.bs

class BsSeat {
    var userId: String? = ""
    var seat: Int? = 0
    var prepareStatus: Int? = 0
}
