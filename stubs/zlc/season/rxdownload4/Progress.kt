// Stand-in for the download progress of the rxdownload4 library (zlc.season.rxdownload4.Progress):
// bytes stored so far and the total the server announced (0 when unknown).
package zlc.season.rxdownload4

class Progress(
    val currentSize: Long = 0L,
    val totalSize: Long = 0L,
    val isChunked: Boolean = false
) {
    /** Percentage of the file stored, 0.0 while the total is unknown. */
    fun percent(): Double = if (totalSize <= 0L) 0.0 else currentSize * 100.0 / totalSize
}
