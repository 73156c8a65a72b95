/*
 * Gives each report target, room, circle or user, its integer code from 1 to 3.
 */
package live.dimo.iDimo.ui.base

enum class ReportType(val type: Int) {
    ROOM(1),
    CIRCLE(2),
    USER(3),
}
