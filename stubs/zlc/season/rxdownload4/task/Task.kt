// Stand-in for the download task of the rxdownload4 library (zlc.season.rxdownload4.task.Task),
// which no registry serves: what to fetch (url) and where to store it (savePath/saveName).
package zlc.season.rxdownload4.task

class Task(
    val url: String,
    val taskName: String,
    val saveName: String,
    val savePath: String,
    val extraInfo: String = ""
)
