package httpbody

import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Reads OkHttp bodies as text without consuming them.
 */
object HttpBodyReader {

    /**
     * The request body as UTF-8 text ("" without a body), URL-decoded when urlDecode is set.
     */
    @JvmStatic
    fun readRequestBody(request: Request, urlDecode: Boolean): String {
        val body = request.body() ?: return ""
        val buffer = Buffer()
        body.writeTo(buffer)
        val text = buffer.readString(StandardCharsets.UTF_8)
        return if (urlDecode) URLDecoder.decode(text, "UTF-8") else text
    }

    /**
     * The response body as text, read from a copy so that the response keeps its body.
     */
    @JvmStatic
    fun readResponseBody(response: Response): String? {
        if (response.body() == null) {
            return null
        }
        return response.peekBody(Long.MAX_VALUE).string()
    }
}
