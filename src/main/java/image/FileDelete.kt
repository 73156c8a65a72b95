package image

import java.io.File

/** Deletes the file at [path], if there is one. */
fun delete(path: String?) {
    if (path.isNullOrEmpty()) return
    val file = File(path)
    if (file.isFile) file.delete()
}
