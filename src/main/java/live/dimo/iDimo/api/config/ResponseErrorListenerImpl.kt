/*
 * Turns an error from a request pipeline into one user-facing message and shows it as a toast on
 * the main thread. The message is picked by exception type, and HTTP errors are mapped by status
 * code in convertStatusCode. Empty messages and the exact text "Canceled" are dropped. When no
 * activity is available, the message is only logged.
 */
package live.dimo.iDimo.api.config

import stack.ActivityStack
import android.content.Context
import android.net.ParseException
import android.text.TextUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import android.util.Log
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.showToast
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers

class ResponseErrorListenerImpl: ResponseErrorListener {

    override fun handleResponseError(context: Context?, t:Throwable?) {
        Log.e("Catch-Error", t?.message, t)
        // This is the default message. An IllegalStateException whose message is not "closed"
        // keeps it.
        var errorMsg: String? = context?.resources?.getString(2131821874)
        when (t) {
            is UnknownHostException -> {//没有网络
                errorMsg = context?.resources?.getString(R.string.toast_15)
            }
            is SocketTimeoutException -> {//请求超时
                errorMsg = context?.resources?.getString(R.string.toast_18)
            }
            is HttpException -> { //服务器返回的错误
                errorMsg = convertStatusCode(t)
            }
            is JsonParseException, is ParseException, is JSONException, is JsonIOException -> {//均为json解析错误
                errorMsg = context?.resources?.getString(R.string.toast_19)
            }
            is IllegalStateException -> {
                if ("closed" == t.message) {
                    errorMsg = "" //不显示这个错误
                }
            }
            // A null throwable yields the toast_92 text with ":Response" appended.
            null -> errorMsg = StringBuilder().append(context?.resources?.getString(R.string.toast_92)).append(":Response").toString()
            else -> {//默认错误
                errorMsg = t.message
            }
        }

        // An empty message, from the "closed" case or a null return of convertStatusCode, shows
        // nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            if ("Canceled" == errorMsg) {
                return
            }
            val activityStack = ActivityStack.getInstance()
            if (activityStack.currentActivity == null && activityStack.getTopActivity() == null) {
                Log.w("Catch-Error", errorMsg)
            } else {
                // Show the message on the main thread
                val source = Completable.fromAction { showToast(errorMsg) }
                val scheduler = AndroidSchedulers.mainThread()
                // Subscribing on the main-thread scheduler runs the action there, so a toast can
                // be raised from a background thread.
                io.reactivex.internal.operators.completable.CompletableSubscribeOn(source, scheduler).subscribe(EmptyCompletableObserver())
            }
        }
    }

    private fun convertStatusCode(httpException: HttpException):String?{
        // Resources come from the application context, not from the context passed to
        // handleResponseError.
        val res = RoomApplication.getContext().resources
        return when{
            httpException.code() == 500->{
                res.getString(R.string.toast_82)
            }
            httpException.code() == 404->{
                res.getString(R.string.toast_59)
            }
            httpException.code() == 403->{ //服务器否认
                res.getString(R.string.err_34)
            }
            httpException.code() == 307->{
                res.getString(R.string.box_15)
            }

            // A 423 returns null, so handleResponseError shows nothing for it. Codes that are not
            // listed use the exception's own message.
            httpException.code() == 423 || httpException.code() == 403 ->{
                return null
            }
            else->{
                httpException.message()
            }
        }
    }
}
