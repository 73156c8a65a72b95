// Stand-in for the URL helpers of the rxdownload4 library (zlc.season.rxdownload4.utils).
package zlc.season.rxdownload4.utils

/** Last path segment of the URL, without query or fragment; "" when there is none. */
fun getFileNameFromUrl(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val path = url.substringBefore('#').substringBefore('?')
    return path.substringAfterLast('/')
}
