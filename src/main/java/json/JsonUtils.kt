package json

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import live.dimo.iDimo.entity.BaseResponseWrapper
import stack.ActivityStack

/**
 * JSON reading and writing (fastjson2), and the small shared helpers the app keeps beside it.
 */
object JsonUtils {

    /** The object in the text, as the parser returns it (null for empty text, like a Java caller sees it). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, clazz: Class<T>): T = (if (json.isNullOrEmpty()) null else JSON.parseObject(json, clazz)) as T

    @JvmStatic
    fun <T> parseObject(json: String?, clazz: Class<T>): T = fromJson(json, clazz)

    /** The JSON object in the text; an empty object for empty or invalid text. */
    @JvmStatic
    fun parseObject(json: String?): JSONObject = try {
        if (json.isNullOrEmpty()) JSONObject() else JSON.parseObject(json) ?: JSONObject()
    } catch (e: Exception) {
        JSONObject()
    }

    @JvmStatic
    fun parseJsonObject(json: String?): JSONObject = parseObject(json)

    @JvmStatic
    fun <T> parseList(clazz: Class<T>, json: String?): List<T>? =
        if (json.isNullOrEmpty()) null else JSON.parseArray(json, clazz)

    @JvmStatic
    fun <T> fromBytes(bytes: ByteArray?, clazz: Class<T>): T? =
        if (bytes == null || bytes.isEmpty()) null else JSON.parseObject(bytes, clazz)

    @JvmStatic
    fun <T> fromJsonBytes(bytes: ByteArray?, clazz: Class<T>): T? = fromBytes(bytes, clazz)

    @JvmStatic
    fun toJson(value: Any?): String = JSON.toJSONString(value)

    @JvmStatic
    fun toJSONString(value: Any?): String = toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)

    @JvmStatic
    fun toJSONBytes(value: Any?): ByteArray = JSON.toJSONBytes(value)

    @JvmStatic
    fun toJsonBytes(value: Any?): ByteArray = toJSONBytes(value)

    /** The JSON object's entries as a mutable map, or null for empty text. */
    @JvmStatic
    fun jsonToMap(json: String?): MutableMap<String, Any?>? = if (json.isNullOrEmpty()) null else HashMap<String, Any?>(parseObject(json))

    @JvmStatic
    fun concat(builder: StringBuilder, vararg parts: String?): String {
        parts.forEach { builder.append(it) }
        return builder.toString()
    }

    @JvmStatic
    fun appendAndToString(builder: StringBuilder, text: String?, suffix: Char): String =
        builder.append(text).append(suffix).toString()

    /** The n-th item counted from the end (1 is the last). */
    @JvmStatic
    fun <T> itemFromEnd(n: Int, list: List<T>): T = list[list.size - n]

    @JvmStatic
    fun log(code: Int, message: String, tag: String) {
        Log.d(tag, message + code)
    }

    @JvmStatic
    fun createLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule = BaseLoadMoreModule(adapter)

    /**
     * A failed request: the screen's data becomes [value] (usually null, which ends its loading
     * state) and the server's error message is shown.
     */
    @JvmStatic
    fun <T> handleFailure(liveData: MutableLiveData<T>?, value: T?, response: BaseResponseWrapper<*>?) {
        liveData?.value = value
        val message = response?.errorMessage
        val app = ActivityStack.getInstance().application
        if (!message.isNullOrEmpty() && app != null) Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun <T> setErrorState(liveData: MutableLiveData<T>?, value: T?, response: BaseResponseWrapper<*>?) =
        handleFailure(liveData, value, response)

    @JvmStatic
    fun <T> showModel(liveData: MutableLiveData<T>?, value: T?, response: BaseResponseWrapper<*>?) =
        handleFailure(liveData, value, response)
}
