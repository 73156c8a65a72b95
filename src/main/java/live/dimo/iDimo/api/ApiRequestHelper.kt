/*
 * Builds the header map and login parameters sent with API calls, and wraps strings and files into
 * OkHttp request bodies and multipart parts. Version code, version name, channel and the encrypted
 * device id are each computed once on first use and kept for the process. The device id and
 * language sit in mutable fields that setters can replace. getHeaderParams builds a fresh map on
 * every call, so token and timestamp are current, and getRefreshTokenHeader starts from that map.
 * Call setDeviceId before anything reads the sign header, because that value is encrypted from the
 * device id only once.
 */
package live.dimo.iDimo.api

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings

import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.security.RSAUtil

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import utils.ActivityUtils

object ApiRequestHelper {
    /**
     * Resolved on first read from the package manager, using the context from RoomApplication.
     */
    val versionCode: Int by lazy { readVersionCodeFromPackage() }
    val versionName: String by lazy { readVersionNameFromPackage() }
    private val appChannel: String by lazy { readAppChannelFromContext() }
    /**
     * Encrypts getDeviceId() on first access and keeps the result, so a later setDeviceId does not
     * change the sign header. Newlines are stripped so the value fits on one header line; it stays
     * null if encryption returns null.
     */
    private val dSign: String? by lazy { computeDSignValue() }

    private fun computeDSignValue(): String? =
        RSAUtil.encryptContent(getDeviceId())?.replace("\n", "")

    /**
     * Unlike readVersionNameFromPackage, a NameNotFoundException here is not caught and reaches
     * whoever first reads versionCode.
     */
    private fun readVersionCodeFromPackage(): Int {
        val context = RoomApplication.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    private fun readVersionNameFromPackage(): String {
        val context = RoomApplication.getContext()
        return try {
            // A null versionName becomes "", and so does a missing package.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (_: PackageManager.NameNotFoundException) {
            ""
        }
    }

    private fun readAppChannelFromContext(): String =
        ActivityUtils.getChannel(RoomApplication.getContext()).orEmpty()

    /**
     * Null until getDeviceId computes it or setDeviceId supplies it.
     */
    private var deviceId: String? = null
    /**
     * The JvmName annotations stop the property's JVM accessors from clashing with the explicit
     * getLanguage and setLanguage functions below.
     */
    var language: String? = null
        @JvmName("languageOrNull") get
        @JvmName("putLanguage") set
    /**
     * Passing null makes the next getDeviceId derive the id again; dSign keeps whatever it already
     * encrypted.
     */
    fun setDeviceId(androidId: String?) {
        deviceId = androidId
    }

    /**
     * On first call it joins ANDROID_ID, the build serial and a UUID made from build property
     * lengths with "|" separators. It SHA-1 hashes the join into 40 uppercase hex digits and
     * caches the result. If no part is available, or hashing produces nothing, a random
     * 32-character UUID hex is cached instead, which lasts only for this process.
     */
    fun getDeviceId(): String {
        if (deviceId == null) {
            val androidId = try {
                // May return null; the isNullOrEmpty check below then skips this part.
                Settings.Secure.getString(
                    RoomApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val sysId = try {
                // Any exception leaves this part empty, so it is skipped when the parts are
                // joined.
                Build.SERIAL.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // UUID derived from the lengths of the build properties and the serial
            val anotherId = try {
                val serial = Build.SERIAL
                // Each property length adds its last digit as text, for example a BRAND of length
                // 7 appends "7" and a MODEL of length 12 appends "2". A null serial throws on
                // .length and is caught, leaving this part empty.
                val seed = "3883756" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 + Build.ID.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + serial.length % 10
                // The seed's string hash and the serial's string hash become the high and low
                // halves of the UUID.
                UUID(seed.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // A 36-character UUID becomes 32 hex characters; an empty result stays empty and is
            // skipped.
            val androidId1 = anotherId.replace("-", "")

            // Each present part except the last is followed by "|". With only ANDROID_ID and
            // serial present the join is "a|s|", with a trailing pipe.
            val sBuilder = StringBuilder()
            if (!androidId.isNullOrEmpty()) {
                sBuilder.append(androidId)
                sBuilder.append("|")
            }
            if (!sysId.isNullOrEmpty()) {
                sBuilder.append(sysId)
                sBuilder.append("|")
            }
            if (androidId1.isNotEmpty()) {
                sBuilder.append(androidId1)
            }
            var sid: String? = null
            if (sBuilder.isNotEmpty()) {
                try {
                    val sdBuild = sBuilder.toString()
                    val digest: ByteArray = try {
                        // If the algorithm is unavailable the digest is empty, the hex string ends
                        // up "", and the random UUID branch below is taken.
                        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA1")
                        messageDigest.reset()
                        messageDigest.update(sdBuild.toByteArray(charset("UTF-8")))
                        messageDigest.digest()
                    } catch (e1: Exception) {
                        "".toByteArray()
                    }
                    val hexString = StringBuilder()
                    for (aDigest in digest) {
                        // Masking gives the unsigned value and short results are zero padded, so
                        // byte -1 becomes "ff" and byte 10 becomes "0a".
                        var appendString = Integer.toHexString(0xFF and aDigest.toInt())
                        if (appendString.length == 1) hexString.append("0")
                        hexString.append(appendString)
                    }
                    // SHA-1 yields 20 bytes, so the id is 40 characters.
                    sid = hexString.toString().uppercase(Locale.CHINA)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                if (sid.isNullOrEmpty()) {
                    sid = UUID.randomUUID().toString().replace("-", "")
                }
            } else {
                sid = UUID.randomUUID().toString().replace("-", "")
            }

            deviceId = sid.orEmpty()
        }

        return deviceId.orEmpty()
    }

    /**
     * Defaults lazily to the system locale tag, for example "en-US", unless setLanguage or the
     * property setter stored a value.
     */
    fun getLanguage(): String {
        if (language == null) {
            language = Locale.getDefault().toLanguageTag()
        }

        return language.orEmpty()
    }

    fun setLanguage(lang: String?) {
        // A null or empty argument resets to the current default locale tag instead of clearing
        // the value.
        language = if (lang.isNullOrEmpty()) Locale.getDefault().toLanguageTag() else lang
    }

    /**
     * Each read builds a new map through getHeaderParams, so changing one map does not affect
     * later requests.
     */
    val headerParams: MutableMap<String, Any?>
        @JvmName("headerParamsValue") get() = getHeaderParams()

    /**
     * Platform is always 1. The access token is "" when no user info exists, aid and dn become 0
     * when null, and SIGN_ID may be null if encryption failed. The timestamp is taken at call
     * time.
     */
    fun getHeaderParams(): MutableMap<String, Any?> = hashMapOf<String, Any?>(
        ApiRequest.PLATFORM to 1,
        ApiRequest.DEVICE_ID to getDeviceId(),
        ApiRequest.SIGN_ID to dSign,
        ApiRequest.ACCESS_TOKEN to UserDataCenter.getAppUserInfo()?.accessToken.orEmpty(),
        ApiRequest.APP_VERSION to versionCode,
        ApiRequest.APP_VERSION_NAME to versionName,
        ApiRequest.APP_CHANNEL to appChannel,
        ApiRequest.APP_TIMEZONE_ID to TimeZone.getDefault().id,
        ApiRequest.APP_LANGUAGE to getLanguage(),
        ApiRequest.APP_TIMESTAMP to System.currentTimeMillis(),
        ApiRequest.AID to (UserDataCenter.aid ?: 0),
        ApiRequest.DN to (UserDataCenter.dn ?: 0)
    )

    /**
     * Sends the refresh token under the access-token key, with every other header the same as a
     * normal request.
     */
    fun getRefreshTokenHeader(): MutableMap<String, Any?> {
        val headerParams = getHeaderParams()
        headerParams[ApiRequest.ACCESS_TOKEN] = UserDataCenter.getAppUserInfo()?.refreshToken.orEmpty()
        return headerParams
    }

    /**
     * When params is non-null, the caller's own map is filled in place and returned, so any
     * same-named keys it held are overwritten.
     */
    fun addLoginParams(params: HashMap<String, out Any?>?): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val requestParam = (params ?: hashMapOf<String, Any?>()) as HashMap<String, Any?>
        val context = RoomApplication.getContext()
        val appPackageName = try {
            // If the lookup fails the key is still added, with a null value.
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        requestParam["appPackageName"] = appPackageName
        requestParam["appVersion"] = versionName
        requestParam["channel"] = appChannel
        requestParam["deviceId"] = getDeviceId()
        requestParam["platform"] = 1
        requestParam["platformModel"] = "${Build.MANUFACTURER}-${Build.BRAND}-${Build.MODEL}"
        requestParam["platformVersion"] = Build.VERSION.SDK_INT.toString()
        // Throws NullPointerException when pushCode is null, so it has to be set before this is
        // called.
        requestParam["pushCode"] = UserDataCenter.pushCode!!
        // Read through ActivityUtils on every call, not from the cached versionCode.
        requestParam["versionCode"] = ActivityUtils.getVersionCode(RoomApplication.getContext())

        val dInfo = GlobalParameter.devInfo?.devParams()
        // The dInfo entry is only added when the device info exists and is non-empty.
        if (dInfo != null && dInfo.isNotEmpty()) {
            requestParam["dInfo"] = dInfo
        }

        return requestParam
    }

    /**
     * activeNetworkInfo is null when there is no default network, which gives false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    fun printRequestInfo(params: Map<String, Any?>) {

    }

    fun getRequestBody(value: String) =
        RequestBody.create(MediaType.parse("multipart/form-data"), value)

    fun getRequestBodyByBinary(file: File) =
        RequestBody.create(MediaType.parse("binary"), file)

    fun getRequestPart(key: String, file: File): MultipartBody.Part {
        val imageBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData(key, file.name, imageBody)
    }

    fun getRequestPartByVideo(key: String, file: File): MultipartBody.Part {
        val imageBody = RequestBody.create(MediaType.parse("video/*"), file)
        return MultipartBody.Part.createFormData(key, file.name, imageBody)
    }

    /**
     * Produces one part per file, all under the same key and in argument order; with no files it
     * returns an empty array.
     */
    fun getRequestParts(key: String, vararg file: File): Array<MultipartBody.Part> {
        return ArrayList<MultipartBody.Part>().also {
            for (t in file) {
                it.add(getRequestPart(key, t))
            }
        }.toTypedArray()
    }

    fun getRequestPartsByVideo(key: String, vararg file: File): Array<MultipartBody.Part> {
        return ArrayList<MultipartBody.Part>().also {
            for (t in file) {
                it.add(getRequestPartByVideo(key, t))
            }
        }.toTypedArray()
    }

    fun addDefaultParams(
        params: MutableMap<String, Any?>?,
        fileMap: MutableMap<String, File>
    ): Map<String, RequestBody> {
        val requestParam = mutableMapOf<String, RequestBody>()

        params?.forEach { (key, value) ->
            requestParam[key] = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                value?.toString().orEmpty()
            )
        }

        fileMap.forEach { (key, value) ->
            val imageBody = RequestBody.create(MediaType.parse("image/*"), value)
            // When the key is written as name="<key>", the embedded quote closes the name and adds
            // a filename. For example, key "avatar" with file "a.png" gives name="avatar";
            // filename="a.png".
            requestParam["$key\"; filename=\"${value.name}"] = imageBody
        }

        return requestParam
    }
}
