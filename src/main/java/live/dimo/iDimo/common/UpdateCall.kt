package live.dimo.iDimo.common

import zlc.season.rxdownload4.Progress

/**
 * Listener of LoadFileService downloads: every registered listener hears about every download,
 * keyed by the url it was started with.
 */
interface UpdateCall {

    fun onProgress(url: String, progress: Progress?)

    fun onFail(url: String, throwable: Throwable)

    /** [path] is the saved file, or null when the download was not tracked. */
    fun onComplete(url: String, path: String?)
}
