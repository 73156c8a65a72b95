package qm

/**
 * Progress of a download as the progress dialog (MultiTypeDialog type 0) shows it: bytes stored
 * so far and the total size (0 while unknown).
 */
class ProgressInfo(
    val current: Long = 0L,
    val total: Long = 0L,
) {
    /** Percentage stored, 0 while the total is unknown. */
    fun progress(): Long = if (total <= 0L) 0L else current * 100L / total
}
