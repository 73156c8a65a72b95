/*
 * Intercepts every outgoing request and incoming response for the app's HTTP client. Before a
 * request goes out, it waits out a token refresh if the stored access token expires within 30
 * seconds. It also turns a join of the room already open into navigation, encodes the body and
 * adds an mb-tk header for signed paths, and attaches auth headers. After a response, it routes by
 * status: 401 sends to login, 403 shows or posts the server message, 423 refreshes the token once
 * and replays the request, and most other codes have headers saved and signed bodies verified. The
 * mb-tk value set on the request is what checkSign later compares with the decoded body's tk
 * field.
 */
package live.dimo.iDimo.api.config

import stack.ActivityStack
import android.app.Activity
import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import app.chatroom3.FloatWindowManager
import httpbody.HttpBodyReader
import com.jess.arms.http.GlobalHttpHandler
import json.JsonUtils
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.NetworkHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.security.ACrossHelper
import live.dimo.iDimo.common.security.RSAUtil
import live.dimo.iDimo.common.security.base64.Base64Utils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseParse
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.PreParse
import live.dimo.iDimo.im.message.UserBlockedMessage
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.main.MainActivity
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.simple.eventbus.EventBus
import strings.StringResUtils
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class GlobalHttpHandlerImpl(val context: Context) : GlobalHttpHandler {
    /**
     * True while one thread runs NetworkHelper.refreshToken in apiAgainRequest; other threads that
     * got a 423 poll it instead of starting a second refresh.
     */
    private val refreshTokenStatus = AtomicBoolean(false)
    private val refreshToken = "refreshToken"

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        try {
            if (NetworkHelper.firstRef.get()) {
                val appUserInfo = UserDataCenter.appUserInfo
                val token : String? = appUserInfo?.accessToken
                token?.run {
                    // The token is read as a JWT: the second dot-separated part is a Base64
                    // payload whose exp field is the expiry in epoch seconds. A token without a
                    // dot throws here, and the catch below lets the request continue unchanged.
                    val payload:String = this.split(".")[1]
                    val payLoadJson: com.alibaba.fastjson2.JSONObject? = JsonUtils.parseObject(String(Base64Utils.decodeFromString(
                        payload), Charset.defaultCharset()))
                    // Wait while the token is about to expire and a refresh is in progress
                    if((payLoadJson?.getLongValue("exp") ?: 0L) - System.currentTimeMillis() / 1000 <= 30){
                        // Example: exp 1000 and now 975 gives 25 ≤ 30, so the thread sleeps in 30
                        // ms steps until firstRef turns false; a missing exp counts as 0 and also
                        // waits. The loop has no time limit.
                        while (NetworkHelper.firstRef.get()) {
                            Thread.sleep(30)
                        }
                    }

                }
            }

        }catch (e:Exception){
            e.printStackTrace()

        }

        // The builder starts from the chain's current request; both branches below modify this
        // same builder.
        val builder = chain.request().newBuilder()
        var newBody: String? = null
        try {
            val url = request.url().url().toString()
            // Joining the room already open is turned into navigation back to it, and the HTTP
            // call is cancelled. A game joined from the room (room/joinGameRoom) goes to the server.
            if (url.endsWith("room/join") && UserDataCenter.onRoom) {
                val json = HttpBodyReader.readRequestBody(request,false)
                val jsonObject = JsonUtils.parseObject(json)
                val requestRoomCode = jsonObject!!.getIntValue("roomCode")
                val roomInfo = ChatRoomCenter.getInstance().joinRoomInfoValue
                if(roomInfo != null && roomInfo.roomCode != null && roomInfo.roomCode == requestRoomCode){
                    var handler:Handler? = null
                    for (activity in ActivityStack.getInstance().getActivities()) {
                        if (activity is MainActivity) {
                            handler = activity.getHandler()
                            break
                        }
                    }

                    // The navigation runs later on MainActivity's handler; if no MainActivity is
                    // on the stack, nothing happens, but the call is still cancelled.
                    handler?.post(Runnable {
                        val floatRoomInfo = FloatWindowManager.getInstance().roomInfo
                        if (floatRoomInfo != null && floatRoomInfo.roomCode != null && floatRoomInfo.roomCode == requestRoomCode) {
                            FloatWindowManager.getInstance().returnToRoom()
                        } else {
                            val linkedList = ActivityStack.getInstance().getActivities()
                            // Walks the stack from the top and presses back on each activity until
                            // a MainActivity or ChatroomActivity is reached, which brings the main
                            // screen or open room to the front.
                            for (index in (linkedList.size - 1) downTo 0) {
                                if (linkedList[index] is MainActivity || linkedList[index] is ChatroomActivity) {
                                    break
                                }

                                (linkedList[index] as Activity).onBackPressed()
                            }
                        }
                    })
                    // The call is cancelled before returning, so the request built here is not
                    // meant to reach the server.
                    chain.call()?.cancel()
                    return builder.build()
                }
            }
            // For a URL containing any signPath entry, the body is replaced by ACrossHelper's
            // encoded form, identity encoding is requested, and a random 12-character mb-tk is
            // attached for checkSign to match against the response.
            if (GlobalParameter.signPath?.any { url.contains(it) } == true) {
                val requestJson = HttpBodyReader.readRequestBody(request,false)
                val crossData = ACrossHelper.crossData(requestJson)
                newBody = JsonUtils.toJsonString(crossData)
                builder.addHeader("Accept-Encoding", "identity")
                builder.addHeader("mb-tk", ACrossHelper.randomString(12))
            }
            when {
                // Refresh-token calls get their own header set, URLs in the second case get no
                // added headers, and all others get the normal headerParams.
                url.contains(refreshToken) -> addHeaders(builder, ApiRequestHelper.getRefreshTokenHeader())
                url.contains("amazonaws.com") -> { }
                else -> addHeaders(builder, ApiRequestHelper.headerParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (newBody != null) {
            // The encoded body keeps the original content type and HTTP method.
            val requestBody = RequestBody.create(request.body()!!.contentType(), newBody)
            return builder.method(request.method(), requestBody).build()
        }
        return builder.build()
    }

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        return when (response.code()) {
            401 -> {
                response.code()
                UserDataCenter.jumpLogin()
                response
            }
            403 -> {
                parseErrorMessage(response)
                response
            }
            423 -> {
                apiAgainRequest(chain, response)
            }
            426 -> {//升级用户提示
                ActivityStack.getInstance().getActivities().forEach {
                    if (it is MainActivity) {
                        it.checkGooglePlayUpdate(true)
                    }
                }
                response
            }
            else -> {
                response.code()
                // A 428 returns before headers are saved or signatures checked.
                if (response.code() == 428) {
                    return response
                }

                val headers = response.headers()
                NetworkHelper.saveHeadersInfo(headers)
                // A non-null result replaces the response; it can only be non-null for signed
                // paths.
                checkSign(data = httpResult, response)?.let { newResponse ->
                    return newResponse
                }
                response
            }
        }
    }


    /**
     * Null values and values whose string form is empty are skipped. addHeader appends, so an
     * existing header with the same name stays alongside the new one.
     */
    private fun addHeaders(builders: Request.Builder, headerParams: Map<String, Any?>) {
        headerParams.forEach {
            if (it.value != null && it.value.toString().isNotEmpty()) {
                builders.addHeader(it.key, it.value.toString())
            }
        }
    }

    private fun apiAgainRequest(chain:Interceptor.Chain, response: Response):Response{
        try {
            // Only the thread that flips the flag from false to true refreshes; if the refresh
            // fails, it returns its original 423 response.
            if (refreshTokenStatus.compareAndSet(false, true)) {
                val flag = NetworkHelper.refreshToken()
                refreshTokenStatus.set(false)
                if (!flag){
                    return response
                }
            }
            // Other threads wait in 300 ms steps up to 40 times, about 12 s; if the flag is still
            // set after that, the original 423 response is returned.
            var count = 0
            while (refreshTokenStatus.get()) {
                if (count < 40) {
                    Thread.sleep(300)
                    count++
                }else{
                    break
                }
            }

            if (count >= 40) {
                return response
            }


            val builder = chain.request().newBuilder()

            //刷新后将新的token更新到请求头上
             for ((key) in ApiRequestHelper.headerParams) {
                 builder.removeHeader(key)
             }
             addHeaders(builder, ApiRequestHelper.headerParams)
             // The retry goes through a separate client built here, with 30 s timeouts and the
             // certificates from GlobalConfiguration, rather than through chain.proceed.
             val builder1: OkHttpClient.Builder = OkHttpClient.Builder()
              builder1
                 .connectTimeout(30, TimeUnit.SECONDS)
                 .readTimeout(30, TimeUnit.SECONDS)

            GlobalConfiguration.setCertificates(builder1)
            val newCall = builder1.build().newCall(
                builder
                  .build())
            val execute = newCall.execute()
            // The retried response is checked like any other; passing the original as oldResp
            // makes the result keep the original's request and headers with the new code and
            // rebuilt body.
            val checkResponse = checkSign(data = HttpBodyReader.readResponseBody(execute), execute, response)
            if (checkResponse != null) {
               return checkResponse
            }
            // Otherwise the original response is reused with the retry's code and body, plus an
            // empty Content-Encoding header.
            return response.newBuilder()
                .code(execute.code())
                .body(execute.body())
                .addHeader("Content-Encoding", "")
                .build()

        }catch (e:Exception){
            e.printStackTrace()
        }
       return response
    }

    /**
     * For a URL containing any signPath entry, this always returns a replacement response whose
     * body is the re-serialised BaseResponseWrapper. For other URLs it only forwards error
     * payloads to NetworkHelper and returns null.
     */
    private fun checkSign(data:String?, response:Response,oldResp:Response?=null):Response?{
        val requestUrl = response.request().url().toString()
        GlobalParameter.signPath?.forEach { signUrl ->

           if(requestUrl.contains(signUrl)){
               val headerSign = response.headers().get("mb-sign")
               var singResponse : BaseResponseWrapper<*>? = null
               var successSign = false

               try {
                   // The body's data field must carry an RSA signature matching the mb-sign
                   // header. Only then is it Base64-decoded into wrapper JSON, and it counts only
                   // if its tk equals the mb-tk sent with the request.
                   val aCross = JSONObject(data!!).optString("data")
                   if (RSAUtil.verify(aCross, headerSign) == true) { //Correct signature.
                       val plaintextByte = Base64Utils.decodeFromString(aCross)
                       val plaintext = String(plaintextByte, Charset.defaultCharset())
                       singResponse = gson.fromJson(plaintext, BaseResponseWrapper::class.java)
                       //With the mb-tk header and make sure it is correct (consistent with mb-tk information in the request header)
                       val mbTk = response.request().header("mb-tk")
                       if(!mbTk.isNullOrEmpty() && mbTk == singResponse!!.tk){
                           successSign = true
                       }
                   }
                   // A wrapper that failed the signature or tk check is dropped, so
                   // handlerBaseResponse receives null in that case.
                   if(!successSign){
                       singResponse = null
                   }
                   NetworkHelper.handlerBaseResponse(singResponse)
               } catch (e: Exception) {
                   e.printStackTrace()
               }

               // When verification failed, the raw body is parsed as a plain wrapper. If it claims
               // success on a signed path, the user is sent to login, and the result is always
               // marked failed with its data removed.
               if(singResponse == null){
                   try {
                       singResponse = gson.fromJson(data, BaseResponseWrapper::class.java)
                       if (singResponse.success) {
                           UserDataCenter.jumpLogin()
                       }

                       singResponse.success = false
                       singResponse.data = null

                       if (singResponse.errorMessage.isNullOrEmpty()) {
                           singResponse.errorMessage = StringResUtils.getString(context, 2131820651, "0019")

                       }
                   }catch (e:Exception){
                       e.printStackTrace()
                   }

               }

               // If even the plain parse failed, a synthetic failure with errorCode -1 is built,
               // and the user is sent to login.
               if (singResponse == null) { //如果json解析失败
                   singResponse = BaseResponseWrapper<Any>()
                   singResponse.success = false
                   singResponse.errorCode = "-1"
                   singResponse.errorMessage = StringResUtils.getString(context, 2131820651, "0020")
                   UserDataCenter.jumpLogin()
               }
               // The code and body type come from response, while the request and headers come
               // from oldResp when it is given.
               return (oldResp ?: response).newBuilder()
                       .code(response.code())
                       .body(ResponseBody.create(response.body()!!.contentType(), JsonUtils.toJsonString(singResponse)))
                       .addHeader("Content-Encoding", "")
                       .build()
           }
        }

        try {
            // On unsigned paths, a body with a non-empty errorCode is parsed fully and handed to
            // NetworkHelper; parse errors are only printed.
            val preParse = JsonUtils.parseObject(data, PreParse::class.java)
            val errorCode = preParse?.errorCode
            if (errorCode != null && errorCode.isNotEmpty()) {
                val parseResponse = JsonUtils.parseObject(data, BaseResponseParse::class.java)
                NetworkHelper.handlerBaseResponse(parseResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
          return null

    }

    /**
     * Reads the 403 body, preferring errorMessage over message. A value starting with { is posted
     * on EventBus as a UserBlockedMessage under tag_user_block; other text is toasted on the top
     * activity's UI thread.
     */
    private fun parseErrorMessage(response: Response){
        try {
            // string() consumes the body, so the 403 response returned afterwards has no readable
            // content left.
            val responseString= response.body()!!.string()
            val jsonObj= JSONObject(responseString)
            var errorMessage:String?=null
            if (jsonObj.has("errorMessage")) {
                errorMessage = jsonObj.optString("errorMessage")

            } else if (jsonObj.has("message")) {
                errorMessage = jsonObj.optString("message")

            }
            if (!errorMessage.isNullOrEmpty()) {
                if (errorMessage.startsWith("{")) {
                    val userBlockedMessage = UserBlockedMessage(errorMessage.toByteArray( StandardCharsets.UTF_8))
                    EventBus.getDefault().post(userBlockedMessage, "tag_user_block")

                } else {
                    val currentActivity: Activity? = ActivityStack.getInstance().getTopActivity()
                    currentActivity?.runOnUiThread { showToast(errorMessage) }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Created on first use, which happens in checkSign.
     */
    private val gson: Gson by lazy { Gson() }
}
