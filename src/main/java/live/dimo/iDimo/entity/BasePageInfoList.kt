/*
 * Holds one serializable page of results with its page number, size and total count.
 */
package live.dimo.iDimo.entity

import java.io.Serializable

class BasePageInfoList<T> : Serializable {
    val list: List<T>? = null
    val pageNum = 0
    val pageSize = 0
    val total = 0
}
