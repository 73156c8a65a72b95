package handlers

import live.dimo.iDimo.entity.BaseResponseWrapper

/** Hands a response's data to [callback] (null for a failed response); [index] and [kind] name the call site. */
class ResultHandler(private val callback: (Any?) -> Any?, private val index: Int, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val response = value as BaseResponseWrapper<*>?
        return callback(if (response?.success == true) response.data else null)
    }
}
